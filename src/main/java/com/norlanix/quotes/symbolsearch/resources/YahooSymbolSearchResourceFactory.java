/*
 * Builds YahooSymbolSearchResource instances configured with the Yahoo info's defaults. Each
 * create call makes a new resource.
 */
package com.norlanix.quotes.symbolsearch.resources;

import com.norlanix.quotes.symbolsearch.SymbolSearchResourceFactory;
import com.norlanix.quotes.symbolsearch.SymbolSearchService;

public class YahooSymbolSearchResourceFactory implements SymbolSearchResourceFactory
{
    
    private YahooJSONSymbolSearchResourceInfo info;
    
    public YahooSymbolSearchResourceFactory(YahooJSONSymbolSearchResourceInfo info)
    {
        this.info = info;
    }
    
    public YahooSymbolSearchResource createSearchResource()
    {
        YahooSymbolSearchResource source = new YahooSymbolSearchResource();
        // getDefaultResourceConfig builds a new config per call, so each resource gets its own
        // copy with the 60000 and 5000 timeouts.
        source.configure(info.getDefaultResourceConfig());
        return source;
    }

    @Override
    public SymbolSearchService create()
    {
        return createSearchResource();
    }
    

}
