/*
 * Runnable that performs one fetchQuotes call on owner with the stored fields; owner and listener
 * must be set before run.
 */
package com.norlanix.quotes.historical.resources;

import java.util.Date;

import com.norlanix.quotes.historical.HistoricalQuoteSink;

class QuoteFetchTask implements Runnable
{
    
    String symbol;
    
    Date startDate;
    
    Date endDate;
    
    HistoricalQuoteSink listener;
    
    AbstractHistoricalQuoteResource owner;
    
    @Override
    public void run()
    {
        owner.fetchQuotes(symbol, startDate, endDate, listener);
    }
}
