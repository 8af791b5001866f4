package com.norlanix.quotes.fundamentals.resources;

import app.reports.summary.ResourceConfig;
import app.reports.summary.ResourceInfo;

/**
 * Fundamentals from Google Finance's JSON.
 */
public class GoogleJSONFundamentalsResourceInfo implements ResourceInfo
{
    private GoogleJsonFundamentalsResourceFactory resourceFactory;

    @Override
    public String getImplementationDescription()
    {
        return "Google Finance fundamentals.";
    }

    @Override
    public String getImplementationName()
    {
        return "Fundamentals of US stocks from Google Finance.";
    }

    /**
     * Created on the first call and reused afterwards.
     */
    public GoogleJsonFundamentalsResourceFactory getResourceFactory()
    {
        if (resourceFactory == null)
            resourceFactory = new GoogleJsonFundamentalsResourceFactory(this);
        return resourceFactory;
    }

    /**
     * Empty: the resource sets its own timeouts on each request.
     */
    @Override
    public ResourceConfig getDefaultResourceConfig()
    {
        return new ResourceConfig();
    }
}
