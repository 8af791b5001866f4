/*
 * Handles the HTTP reply to one Google search. On status 200 it hands the body stream to
 * GoogleSymbolSearchResource.parseStream, which feeds hits to the callback. Any other status, and
 * any error raised while parsing, becomes a ScrapeException.
 */
package com.norlanix.quotes.symbolsearch.resources;

import java.io.IOException;
import java.io.InputStream;

import com.norlanix.quotes.symbolsearch.SymbolSearchCallback;

import app.reports.summary.ResponseHandler;
import app.reports.summary.ScrapeException;

class GoogleResponseHandler implements ResponseHandler
{
    final SymbolSearchCallback callback;
    final GoogleSymbolSearchResource resource;
    final String query;
    
    
    GoogleResponseHandler(GoogleSymbolSearchResource resource, SymbolSearchCallback callback, String query)
    {
        this.resource = resource;
        this.callback = callback;
        this.query = query;
    }

    @Override
    public String handleResponse(int status, InputStream in) throws ScrapeException
    {
        if(status == 200) {
            try {
                resource.parseStream(in, callback);
            }
            catch (IOException e) {
                throw new ScrapeException("Could not parse search results from Google.", e);
            }
            catch (Throwable t) {
                throw new ScrapeException("Some problem (possibly JSON) with symbol search results for " + query, t);
            }
        } else {
            throw new ScrapeException("Got status code of " +status +" from GoogleFinance!");
        }
        
        // Results are delivered through the callback
        return null;
    }
    

}
