/*
 * Produces YahooCsvFundamentalsResource instances, each configured with the default ResourceConfig
 * of the info object given to the constructor.
 */
package com.norlanix.quotes.fundamentals.resources;

import com.norlanix.quotes.fundamentals.FundamentalsResource;
import com.norlanix.quotes.fundamentals.FundamentalsResourceFactory;

public class YahooCsvFundamentalsResourceFactory implements FundamentalsResourceFactory {
    
    private YahooCSVFundamentalsResourceInfo info;
    
    public YahooCsvFundamentalsResourceFactory(YahooCSVFundamentalsResourceInfo info)
    {
        this.info = info;
    }
    
    /**
     * Each call returns a new resource that is already configured and keeps its concrete type.
     * create() returns the same kind of object typed as the interface.
     */
    public YahooCsvFundamentalsResource createResource() {
        YahooCsvFundamentalsResource resource = new YahooCsvFundamentalsResource();
        resource.configure(info.getDefaultResourceConfig());
        return resource;
    }

    @Override
    public FundamentalsResource create() {
        return createResource();
    }
}
