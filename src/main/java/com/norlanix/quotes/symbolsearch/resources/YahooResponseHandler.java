/*
 * Handles the HTTP reply to one Yahoo search. Status 200 passes the body to
 * YahooSymbolSearchResource.parseStream, which sends hits to the callback; any other status
 * becomes a ScrapeException.
 */
package com.norlanix.quotes.symbolsearch.resources;

import java.io.IOException;
import java.io.InputStream;

import com.norlanix.quotes.symbolsearch.SymbolSearchCallback;

import app.reports.summary.ResponseHandler;
import app.reports.summary.ScrapeException;

class YahooResponseHandler implements ResponseHandler
{
    final SymbolSearchCallback callback;
    final YahooSymbolSearchResource resource;
    
    
    YahooResponseHandler(YahooSymbolSearchResource resource, SymbolSearchCallback callback) 
    {
        this.resource = resource;
        this.callback = callback;
    }
    
    @Override
    public String handleResponse(int status, InputStream in) throws ScrapeException
    {
        if(status == 200) {
            try {
                resource.parseStream(in, callback);
            }
            catch (IOException e) {
                throw new ScrapeException("Problem parsing search Yahoo Finance results.", e);
            }
        } else {
            throw new ScrapeException("Got status code of " +status +" from YahooFinance!");
        }
        
        // Results are delivered through the callback
        return null;
    }

}
