/*
 * Wraps a subclass's doFetchQuotes in a fixed listener lifecycle: begin first, any FetchException
 * reported through fail instead of propagating, then the connection status set from hasFailed
 * before end.
 */
package com.norlanix.quotes.historical.resources;

import java.util.Date;

import app.reports.summary.AbstractResource;
import app.reports.summary.ConnectionStatus;
import app.reports.summary.FetchException;

import com.norlanix.quotes.historical.HistoricalQuoteFetcher;
import com.norlanix.quotes.historical.HistoricalQuoteSink;

/**
 * Base implementation of a historical quote fetch resource.
 */
public abstract class AbstractHistoricalQuoteResource extends AbstractResource implements HistoricalQuoteFetcher
{
    
    protected abstract void doFetchQuotes(String symbol, Date startDate, Date endDate, HistoricalQuoteSink listener)
        throws FetchException;
    
    @Override
    public void fetchQuotes(String symbol, Date startDate, Date endDate, HistoricalQuoteSink listener)
    {
        listener.begin();
        try
        {
            doFetchQuotes(symbol, startDate, endDate, listener);
        }
        catch (FetchException ex)
        {
            listener.fail(ex);
        }
        finally
        {
            // Also runs for unchecked exceptions, so status is set and end is called before such
            // an exception propagates; a sink that failed without any FetchException also yields
            // CONNECTION_ERROR.
            if (listener.hasFailed())
                setStatus(ConnectionStatus.CONNECTION_ERROR);
            else
                setStatus(ConnectionStatus.CONNECTION_OK);
            listener.end();
        }
    }
}
