/*
 * Builds a Google Finance historical query for one symbol and date range, fetches it through
 * QuoteRows with the info's timeouts, and hands each CSV row to the sink as one daily quote.
 */
package com.norlanix.quotes.historical.resources;

import java.io.InputStream;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;

import app.reports.summary.DateUtils;
import app.reports.summary.FetchException;
import app.reports.summary.HttpUtils;
import app.reports.summary.ResourceException;

import com.norlanix.quotes.historical.HistoricalQuoteResourceFactory;
import com.norlanix.quotes.historical.HistoricalQuoteSink;

/**
 * Fetches daily quotes from Google Finance's historical prices as CSV: unadjusted prices, newest
 * first.
 */
public class GoogleCSVHistoricalQuoteResource extends AbstractHistoricalQuoteResource implements HistoricalQuoteResourceFactory
{
    
    /**
     * Locale.US keeps month names in English whatever the default locale is, so a start of 5
     * January 2015 goes out as "Jan 5, 2015".
     */
    static final DateTimeFormatter QUERY_DATE = DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US);
    /**
     * Rows are dated like "5-Jan-15"; the two-digit yy year parses into 2000 to 2099, so "99"
     * reads as 2099.
     */
    static final DateTimeFormatter ROW_DATE = DateTimeFormatter.ofPattern("d-MMM-yy", Locale.US);
    
    public GoogleCSVHistoricalQuoteResource(GoogleCSVHistoricalQuoteResourceInfo info)
    {
        // Configured once from the info's defaults, before any fetch.
        configure(info.getDefaultResourceConfig());
    }
    
    @Override
    protected void doFetchQuotes(String symbol, Date startDate, Date endDate, HistoricalQuoteSink listener) throws FetchException
    {
        String path = "/finance/historical?q=" + HttpUtils.encode(symbol) //
            + "&startdate=" + HttpUtils.encode(QUERY_DATE.format(DateUtils.toLocalDate(startDate))) //
            + "&enddate=" + HttpUtils.encode(QUERY_DATE.format(DateUtils.toLocalDate(endDate))) + "&output=csv";
        // Google answers an unknown symbol with 400.
        QuoteRows.fetch(getConfig(), GoogleCSVHistoricalQuoteResourceInfo.SO_TIMEOUT, GoogleCSVHistoricalQuoteResourceInfo.CONNECTION_TIMEOUT,
            "www.google.com", path, "Google Finance",
            body -> parseStream(symbol, body, listener));
    }
    
    void parseStream(String symbol, InputStream stream, HistoricalQuoteSink listener) throws ResourceException
    {
        // Each row's parts follow the header's columns in order, Date then Open, High, Low, Close
        // and Volume, and go to addQuote in that same order.
        QuoteRows.read("Google", symbol, stream, "Date,Open,High,Low,Close,Volume", parts -> listener.addQuote(symbol,
            DateUtils.toDate(LocalDate.parse(parts[0], ROW_DATE)), Double.parseDouble(parts[1]), Double.parseDouble(parts[2]),
            Double.parseDouble(parts[3]), Double.parseDouble(parts[4]), Long.parseLong(parts[5])));
    }
}
