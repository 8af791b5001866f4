/*
 * Describes the Yahoo ChartAPI historical quote source: display name and description, defaults of
 * socket timeout 60000 and connection timeout 5000 under the YAHOO_CAPI keys, and a lazily built
 * YahooChartapiHistoricalQuoteResource.
 */
package com.norlanix.quotes.historical.resources;

import com.norlanix.quotes.historical.HistoricalQuoteResourceInfo;

import app.reports.summary.ResourceConfig;
import app.reports.summary.ResourceKey;

/**
 * Gets historical quotes from Yahoo! Finance using the ChartAPI.
 */
public class YahooChartapiHistoricalQuoteResourceInfo implements HistoricalQuoteResourceInfo
{
    
    public static final ResourceKey SO_TIMEOUT = new ResourceKey("YAHOO_CAPI_HISTORICALQUOTE_SO_TIMEOUT", Integer.class);
    
    public static final ResourceKey CONNECTION_TIMEOUT = new ResourceKey("YAHOO_CAPI_HISTORICALQUOTE_CONNECTION_TIMEOUT", Integer.class);
    
    private YahooChartapiHistoricalQuoteResource resourceFactory;
    
    @Override
    public String getImplementationDescription()
    {
        return "Yahoo! Finance historical quotes.";
    }
    
    @Override
    public String getImplementationName()
    {
        return "Historical stock quotes from Yahoo! Finance using the ChartAPI.";
    }
    
    public YahooChartapiHistoricalQuoteResource getResourceFactory()
    {
        // The method name aside, what comes back is a resource; it is created with this info
        // object the first time and the same instance is handed out on every later call.
        if (resourceFactory == null)
            resourceFactory = new YahooChartapiHistoricalQuoteResource(this);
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
