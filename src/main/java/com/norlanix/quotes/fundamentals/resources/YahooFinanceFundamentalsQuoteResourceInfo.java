package com.norlanix.quotes.fundamentals.resources;

import app.reports.summary.ResourceConfig;
import app.reports.summary.ResourceInfo;

/**
 * Fundamentals from Google Finance for US stocks and Yahoo! Finance for all others.
 */
public class YahooFinanceFundamentalsQuoteResourceInfo implements ResourceInfo
{
    private YahooFinanceFundamentalsQuoteResourceFactory resourceFactory;

    @Override
    public String getImplementationDescription()
    {
        return "Yahoo! Finance and Google Finance fundamentals.";
    }

    @Override
    public String getImplementationName()
    {
        return "Fundamentals from Yahoo! Finance, US stocks from Google Finance.";
    }

    /**
     * Created on the first call and reused afterwards.
     */
    public YahooFinanceFundamentalsQuoteResourceFactory getResourceFactory()
    {
        if (resourceFactory == null)
            resourceFactory = new YahooFinanceFundamentalsQuoteResourceFactory(this);
        return resourceFactory;
    }

    /**
     * Empty: the sub-resources set their own timeouts on each request.
     */
    @Override
    public ResourceConfig getDefaultResourceConfig()
    {
        return new ResourceConfig();
    }
}
