/*
 * Builds CombinedSymbolSearchResource instances configured with the aggregate info's default
 * config, whose timeouts are both 2000. Each create call makes a new, separately configured
 * resource.
 */
package com.norlanix.quotes.symbolsearch.resources;

import com.norlanix.quotes.symbolsearch.SymbolSearchResourceFactory;
import com.norlanix.quotes.symbolsearch.SymbolSearchService;

public class AggregateSymbolSearchResourceFactory implements SymbolSearchResourceFactory
{
    
    private AggregateSymbolSearchResourceInfo info;
    
    public AggregateSymbolSearchResourceFactory(AggregateSymbolSearchResourceInfo info)
    {
        this.info = info;
    }
    
    public CombinedSymbolSearchResource createSearchResource()
    {
        CombinedSymbolSearchResource source = new CombinedSymbolSearchResource();
        // configure also passes this config on to the inner Yahoo and Google resources.
        source.configure(info.getDefaultResourceConfig());
        return source;
    }

    @Override
    public SymbolSearchService create()
    {
        return createSearchResource();
    }
    

}
