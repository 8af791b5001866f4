package com.norlanix.quotes.fundamentals.resources;

import app.reports.summary.ResourceConfig;
import app.reports.summary.ResourceInfo;

/**
 * Fundamentals from Yahoo! Finance's quotes CSV.
 */
public class YahooCSVFundamentalsResourceInfo implements ResourceInfo
{
    private YahooCsvFundamentalsResourceFactory resourceFactory;

    @Override
    public String getImplementationDescription()
    {
        return "Yahoo! Finance fundamentals.";
    }

    @Override
    public String getImplementationName()
    {
        return "Fundamentals from the Yahoo! Finance quotes CSV.";
    }

    /**
     * Created on the first call and reused afterwards.
     */
    public YahooCsvFundamentalsResourceFactory getResourceFactory()
    {
        if (resourceFactory == null)
            resourceFactory = new YahooCsvFundamentalsResourceFactory(this);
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
