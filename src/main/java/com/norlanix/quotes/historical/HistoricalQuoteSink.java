/*
 * Receives quotes in three shapes: raw prices only, adjusted prices only, or both, each with
 * symbol, date and volume. It also inherits the begin, fail and end lifecycle that fetchQuotes
 * drives.
 */
package com.norlanix.quotes.historical;

import java.util.Date;

import app.reports.summary.FetchListener;
import app.reports.summary.SinkException;

/**
 * Consumes results of a historical quote fetch.
 */
public interface HistoricalQuoteSink extends FetchListener
{
    
    void addQuote(String symbol, Date date, double open, double high, double low, double close, long volume) throws SinkException;
    
    void addQuoteAdjusted(String symbol, Date date, double ao, double ah, double al, double ac, long volume) throws SinkException;
    
    void addFullQuote(String symbol, Date date, double open, double high, double low, double close, double ao, double ah, double al, double ac, long volume)
        throws SinkException;
}
