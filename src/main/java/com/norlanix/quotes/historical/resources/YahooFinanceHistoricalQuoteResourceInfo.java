/*
 * Describes the Yahoo Finance historical quote source: display name and description, defaults of
 * socket timeout 60000 and connection timeout 5000 under the YAHOO_HISTORICALQUOTE keys, and a
 * lazily built YahooFinanceHistoricalQuoteResource.
 */
package com.norlanix.quotes.historical.resources;

import com.norlanix.quotes.historical.HistoricalQuoteResourceInfo;

import app.reports.summary.ResourceConfig;
import app.reports.summary.ResourceKey;

/**
 * Gets historical quotes from Yahoo! Finance.
 */
public class YahooFinanceHistoricalQuoteResourceInfo implements HistoricalQuoteResourceInfo
{
    
    public static final ResourceKey SO_TIMEOUT = new ResourceKey("YAHOO_HISTORICALQUOTE_SO_TIMEOUT", Integer.class);
    
    public static final ResourceKey CONNECTION_TIMEOUT = new ResourceKey("YAHOO_HISTORICALQUOTE_CONNECTION_TIMEOUT", Integer.class);
    
    private YahooFinanceHistoricalQuoteResource resourceFactory;
    
    @Override
    public String getImplementationDescription()
    {
        return "Yahoo! Finance historical quotes.";
    }
    
    @Override
    public String getImplementationName()
    {
        return "Historical stock quotes from Yahoo! Finance.";
    }
    
    public YahooFinanceHistoricalQuoteResource getResourceFactory()
    {
        // Yields a resource rather than a factory, whatever the name says; it is created with this
        // info object on the first call and shared by all later callers.
        if (resourceFactory == null)
            resourceFactory = new YahooFinanceHistoricalQuoteResource(this);
        return resourceFactory;
    }
    
    @Override
    public ResourceConfig getDefaultResourceConfig()
    {
        ResourceConfig config = new ResourceConfig();
        config.put(SO_TIMEOUT, 60000);
        config.put(CONNECTION_TIMEOUT, 5000);
        return config;
    }
}
