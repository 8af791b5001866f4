/*
 * Searches Yahoo and then Google on the calling thread and merges their hits. Each inner resource
 * is built by its own info's factory. It is then reconfigured and given this resource's status
 * listener, so each inner search updates that listener too. The hits from each source are
 * collected first and then forwarded to the caller interleaved.
 */
package com.norlanix.quotes.symbolsearch.resources;

import com.norlanix.quotes.symbolsearch.SymbolSearchCallback;

import app.reports.summary.ResourceConfig;
import app.reports.summary.SearchException;
import app.reports.summary.StatusListener;

public class CombinedSymbolSearchResource extends AbstractSymbolSearchResource
{

    YahooSymbolSearchResource yahooSearch = new YahooJSONSymbolSearchResourceInfo()
                    .getResourceFactory().createSearchResource();
    GoogleSymbolSearchResource googleSearch = new GoogleJSONSymbolSearchResourceInfo()
                    .getResourceFactory().createSearchResource();
    
    
    @Override
    public void configure(ResourceConfig conf)
    {
        super.configure(conf);
        yahooSearch.configure(conf);
        googleSearch.configure(conf);
    }
    
    @Override
    public void setStatusListener(StatusListener listener)
    {
        super.setStatusListener(listener);
        yahooSearch.setStatusListener(listener);
        googleSearch.setStatusListener(listener);
    }

    @Override
    public void doSearch(String text, SymbolSearchCallback callback)
    {
        // The collectors receive each inner search's begin, hits and end. As a result, the
        // caller's callback sees only the single begin and end from the outer search.
        SearchResultCollector yahooCallback = new SearchResultCollector();
        yahooSearch.search(text, yahooCallback);
        SearchResultCollector googleCallback = new SearchResultCollector();
        googleSearch.search(text, googleCallback);
        // Fails the search only when both fail. If one fails, the other's hits still go through.
        if(yahooCallback.hasFailed() && googleCallback.hasFailed()) {
            callback.fail(new SearchException("Both the Yahoo and the Google symbol search failed."));
            return;
        }
        // Interleave the results of both sources
        int max = Math.max(yahooCallback.getResults().size(), googleCallback.getResults().size());
        for(int i = 0; i < max; i++) {
            if(i < yahooCallback.getResults().size()) callback.onResult(yahooCallback.getResults().get(i));
            if(i < googleCallback.getResults().size()) callback.onResult(googleCallback.getResults().get(i));
        }
    }

}
