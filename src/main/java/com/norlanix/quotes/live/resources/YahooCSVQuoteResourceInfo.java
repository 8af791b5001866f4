package com.norlanix.quotes.live.resources;

import app.reports.summary.QuoteResourceConfig;
import app.reports.summary.ResourceInfo;

/**
 * Gets live quotes from Yahoo! Finance as CSV.
 */
public class YahooCSVQuoteResourceInfo implements ResourceInfo
{

    private YahooCsvQuoteResourceFactory resourceFactory;

    @Override
    public String getImplementationDescription()
    {
        return "Yahoo! Finance live quotes.";
    }

    @Override
    public String getImplementationName()
    {
        return "Live stock quotes from Yahoo! Finance (CSV).";
    }

    /**
     * Created on the first call and reused by every later call.
     */
    public YahooCsvQuoteResourceFactory getResourceFactory()
    {
        if (resourceFactory == null)
            resourceFactory = new YahooCsvQuoteResourceFactory(this);
        return resourceFactory;
    }

    @Override
    public QuoteResourceConfig getDefaultResourceConfig()
    {
        // The resource sets its own timeouts, so the config only names the source.
        return new QuoteResourceConfig("YahooCSV");
    }
}
