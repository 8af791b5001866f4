/*
 * Builds GoogleJsonFundamentalsResource instances for the info it holds; create only widens
 * createResource's result to the FundamentalsResource interface.
 */
package com.norlanix.quotes.fundamentals.resources;

import com.norlanix.quotes.fundamentals.FundamentalsResource;
import com.norlanix.quotes.fundamentals.FundamentalsResourceFactory;

public class GoogleJsonFundamentalsResourceFactory implements FundamentalsResourceFactory {

    private GoogleJSONFundamentalsResourceInfo info;

    public GoogleJsonFundamentalsResourceFactory(GoogleJSONFundamentalsResourceInfo info)
    {
        this.info = info;
    }

    /**
     * Each call builds a new resource with the info's default config.
     */
    public GoogleJsonFundamentalsResource createResource() {
        GoogleJsonFundamentalsResource resource = new GoogleJsonFundamentalsResource();
        // The info returns a new empty ResourceConfig on every call, so resources never share a
        // config object.
        resource.configure(info.getDefaultResourceConfig());
        return resource;
    }

    @Override
    public FundamentalsResource create() {
        return createResource();
    }
}
