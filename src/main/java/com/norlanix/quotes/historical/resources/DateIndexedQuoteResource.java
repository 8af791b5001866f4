/*
 * Extends the list sink with a map from date to quote, filled through the addRecord hook, so each
 * stored quote lands in both collections.
 */
package com.norlanix.quotes.historical.resources;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import com.norlanix.quotes.historical.HistoricalQuote;
import com.norlanix.quotes.historical.HistoricalQuoteImpl;

/**
 * HistoricalQuoteSink that stores quotes and also indexes them by date.
 */
public class DateIndexedQuoteResource extends ListQuoteResource
{
    protected Map<Date, HistoricalQuote> quotesByDate = new HashMap<Date, HistoricalQuote>();
    
    @Override
    public void begin()
    {
        super.begin();
        quotesByDate = new HashMap<Date, HistoricalQuote>();
    }
    
    @Override
    protected void addRecord(HistoricalQuoteImpl quote)
    {
        super.addRecord(quote);
        // A later quote with an equal Date replaces the earlier one in the map, while the list
        // keeps both.
        quotesByDate.put(quote.getDate(), quote);
    }
}
