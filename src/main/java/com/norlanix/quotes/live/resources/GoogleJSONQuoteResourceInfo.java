package com.norlanix.quotes.live.resources;

import app.reports.summary.QuoteResourceConfig;
import app.reports.summary.ResourceInfo;

/**
 * Gets live quotes from Google Finance as JSON.
 */
public class GoogleJSONQuoteResourceInfo implements ResourceInfo
{

    private GoogleJsonQuoteResourceFactory resourceFactory;

    @Override
    public String getImplementationDescription()
    {
        return "Google Finance live quotes.";
    }

    @Override
    public String getImplementationName()
    {
        return "Live stock quotes from Google Finance (JSON).";
    }

    /**
     * Created on the first call and reused by every later call.
     */
    public GoogleJsonQuoteResourceFactory getResourceFactory()
    {
        if (resourceFactory == null)
            resourceFactory = new GoogleJsonQuoteResourceFactory(this);
        return resourceFactory;
    }

    @Override
    public QuoteResourceConfig getDefaultResourceConfig()
    {
        // The resource sets its own timeouts, so the config only names the source.
        return new QuoteResourceConfig("GoogleJSON");
    }
}
