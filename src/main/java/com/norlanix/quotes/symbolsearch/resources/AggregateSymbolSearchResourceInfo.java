/*
 * Describes the combined Yahoo and Google search and supplies its factory and default settings.
 * The factory is created on the first request and reused afterwards. The default config is a new
 * ResourceConfig on every call, holding 2000 for both the socket and the connection timeout under
 * the AGG_ keys declared below.
 */
package com.norlanix.quotes.symbolsearch.resources;

import com.norlanix.quotes.symbolsearch.SymbolSearchResourceInfo;

import app.reports.summary.ResourceKey;
import app.reports.summary.ResourceConfig;

public class AggregateSymbolSearchResourceInfo implements SymbolSearchResourceInfo
{
    
    private AggregateSymbolSearchResourceFactory resourceFactory;
    
    @Override
    public String getImplementationDescription()
    {
        return "Aggregate Yahoo! Finance/Google Finance symbol search.";
    }

    @Override
    public String getImplementationName()
    {
        return "Combined symbol search from Yahoo! Finance and Google Finance.";
    }
    
    @Override
    public AggregateSymbolSearchResourceFactory getResourceFactory()
    {
        // Created once and kept, so repeated calls hand back the same factory, which is bound to
        // this info.
        if(resourceFactory == null) {
            resourceFactory = new AggregateSymbolSearchResourceFactory(this);
        }
        return resourceFactory;
    }

    @Override
    public ResourceConfig getDefaultResourceConfig()
    {
        ResourceConfig conf = new ResourceConfig();
        conf.put(soTimeoutConfig, 2000);
        conf.put(connectionTimeoutConfig, 2000);
        return conf;
    }

    public static final ResourceKey soTimeoutConfig = new ResourceKey("AGG_SYMBOLSEARCH_SO_TIMEOUT", Integer.class);
    public static final ResourceKey connectionTimeoutConfig = new ResourceKey("AGG_SYMBOLSEARCH_CONNECTION_TIMEOUT", Integer.class);
}
