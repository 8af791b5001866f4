/*
 * Produces CombinedFundamentalsResource instances, each configured with the default ResourceConfig
 * of the info object given to the constructor.
 */
package com.norlanix.quotes.fundamentals.resources;

import com.norlanix.quotes.fundamentals.FundamentalsResource;
import com.norlanix.quotes.fundamentals.FundamentalsResourceFactory;

public class YahooFinanceFundamentalsQuoteResourceFactory implements FundamentalsResourceFactory {
    
    private YahooFinanceFundamentalsQuoteResourceInfo info;
    
    public YahooFinanceFundamentalsQuoteResourceFactory(YahooFinanceFundamentalsQuoteResourceInfo info)
    {
        this.info = info;
    }
    
    /**
     * This configure call reaches the combined resource's override, which also passes the config
     * to its Yahoo CSV and Google JSON resources. That replaces the default the Yahoo CSV resource
     * got from its own factory.
     */
    public CombinedFundamentalsResource createResource() {
        CombinedFundamentalsResource resource = new CombinedFundamentalsResource();
        resource.configure(info.getDefaultResourceConfig());
        return resource;
    }

    @Override
    public FundamentalsResource create() {
        return createResource();
    }
}
