/*
 * Builds GoogleSymbolSearchResource instances configured with the Google info's defaults. Each
 * create call makes a new resource.
 */
package com.norlanix.quotes.symbolsearch.resources;

import com.norlanix.quotes.symbolsearch.SymbolSearchResourceFactory;
import com.norlanix.quotes.symbolsearch.SymbolSearchService;

public class GoogleSymbolSearchResourceFactory implements SymbolSearchResourceFactory
{
    
    private GoogleJSONSymbolSearchResourceInfo info;
    
    public GoogleSymbolSearchResourceFactory(GoogleJSONSymbolSearchResourceInfo info)
    {
        this.info = info;
    }
    
    public GoogleSymbolSearchResource createSearchResource()
    {
        GoogleSymbolSearchResource source = new GoogleSymbolSearchResource();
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
