/*
 * Buffers search hits in a list, so a caller can read them after a blocking search, as
 * CombinedSymbolSearchResource does for each source.
 */
package com.norlanix.quotes.symbolsearch.resources;

import java.util.ArrayList;
import java.util.List;

import com.norlanix.quotes.symbolsearch.SymbolSearchCallback;
import com.norlanix.quotes.symbolsearch.SymbolSearchResult;

import app.reports.summary.RecordStore;

public class SearchResultCollector extends RecordStore implements SymbolSearchCallback
{

    List<SymbolSearchResult> results = new ArrayList<>();
    
    @Override
    public void begin()
    {
        super.begin();
        // begin starts a new list, so reusing a collector discards the previous search's hits.
        results = new ArrayList<>();
    }

    @Override
    public void onResult(SymbolSearchResult result)
    {
        results.add(result);
    }
    
    public List<SymbolSearchResult> getResults()
    {
        return results;
    }
}
