/*
 * Describes the randomized test source: display texts, an empty default configuration since this
 * class defines no keys, and a lazily built RandomizedHistoricalQuoteResource bound to this info.
 */
package com.norlanix.quotes.historical.resources;

import com.norlanix.quotes.historical.HistoricalQuoteResourceInfo;

import app.reports.summary.ResourceConfig;

/**
 * RandomizedHistoricalQuoteResource implementation information.
 */
public class RandomizedHistoricalQuoteResourceInfo implements HistoricalQuoteResourceInfo
{
    
    private RandomizedHistoricalQuoteResource resourceFactory;
    
    @Override
    public String getImplementationDescription()
    {
        return "Randomized dummy historical quotes.";
    }
    
    @Override
    public String getImplementationName()
    {
        return "Dummy random historical quotes for testing.";
    }
    
    public RandomizedHistoricalQuoteResource getResourceFactory()
    {
        // Built on the first call and returned again on every later one.
        if (resourceFactory == null)
            resourceFactory = new RandomizedHistoricalQuoteResource(this);
        return resourceFactory;
    }
    
    @Override
    public ResourceConfig getDefaultResourceConfig()
    {
        return new ResourceConfig();
    }
}
