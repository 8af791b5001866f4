/*
 * Describes the Google Finance symbol search and supplies its factory and default settings. Each
 * call returns a new ResourceConfig with 60000 for the socket timeout and 5000 for the connection
 * timeout, stored under the GOOGLE_ keys that GoogleSymbolSearchResource reads back. The factory
 * is made on the first request and reused.
 */
package com.norlanix.quotes.symbolsearch.resources;

import com.norlanix.quotes.symbolsearch.SymbolSearchResourceInfo;

import app.reports.summary.ResourceKey;
import app.reports.summary.ResourceConfig;

public class GoogleJSONSymbolSearchResourceInfo implements SymbolSearchResourceInfo
{
    private GoogleSymbolSearchResourceFactory resourceFactory;
    
    @Override
    public String getImplementationDescription()
    {
        return "Google Finance symbol search.";
    }

    @Override
    public String getImplementationName()
    {
        return "Symbol search from Google Finance.";
    }
    
    @Override
    public GoogleSymbolSearchResourceFactory getResourceFactory()
    {
        // The factory keeps this info and asks it for fresh defaults for every resource it
        // creates.
        if(resourceFactory == null) {
            resourceFactory = new GoogleSymbolSearchResourceFactory(this);
        }
        return resourceFactory;
    }

    @Override
    public ResourceConfig getDefaultResourceConfig()
    {
        ResourceConfig conf = new ResourceConfig();
        conf.put(soTimeoutConfig, 60000);
        conf.put(connectionTimeoutConfig, 5000);
        return conf;
    }

    public static final ResourceKey soTimeoutConfig = new ResourceKey("GOOGLE_SYMBOLSEARCH_SO_TIMEOUT", Integer.class);
    public static final ResourceKey connectionTimeoutConfig = new ResourceKey("GOOGLE_SYMBOLSEARCH_CONNECTION_TIMEOUT", Integer.class);
}
