/*
 * Fetches historical quotes for one symbol between two dates, delivering the results to the
 * supplied sink.
 */
package com.norlanix.quotes.historical;

import java.util.Date;

import app.reports.summary.ResourceFetcher;

/**
 * THI implementation which fetches historical quotes.
 */
public interface HistoricalQuoteFetcher extends ResourceFetcher
{
    
    void fetchQuotes(String symbol, Date startDate, Date endDate, HistoricalQuoteSink listener);
    
}
