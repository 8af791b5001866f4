/*
 * Template for symbol search resources. search wraps the subclass's doSearch between the
 * callback's begin and end, routes a SearchException to callback.fail, and then sets the
 * connection status from whether the callback failed. searchAsync runs the same search on a new
 * thread named after the callback.
 */
package com.norlanix.quotes.symbolsearch.resources;

import com.norlanix.quotes.symbolsearch.SymbolSearchCallback;
import com.norlanix.quotes.symbolsearch.SymbolSearchService;

import app.reports.summary.ConnectionStatus;
import app.reports.summary.AbstractResource;
import app.reports.summary.SearchException;

public abstract class AbstractSymbolSearchResource extends AbstractResource
        implements SymbolSearchService
{
    protected abstract void doSearch(String text, SymbolSearchCallback callback) throws SearchException;

    @Override
    public void search(String text, SymbolSearchCallback callback)
    {
        callback.begin();
        try {
            // Null or blank text skips doSearch, so the callback sees only begin and end, and the
            // status becomes CONNECTION_OK.
            if (text != null && !text.trim().equals("")) {
                doSearch(text, callback);
            }
        }  catch (SearchException e) {
            callback.fail(e);
        }
        finally {
            // Checks hasFailed rather than the caught exception, so a subclass that calls fail
            // itself, as CombinedSymbolSearchResource does, also yields CONNECTION_ERROR.
            if (callback.hasFailed()) {
                setStatus(ConnectionStatus.CONNECTION_ERROR);
            }
            else {
                setStatus(ConnectionStatus.CONNECTION_OK);
            }
            callback.end();
        }
    }

    @Override
    public void searchAsync(String text, SymbolSearchCallback callback)
    {
        Thread t = new Thread(new SearchTask(this, text, callback), callback.getName());
        t.start();
    }

}
