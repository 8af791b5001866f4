package com.norlanix.quotes.historical.resources;

import java.io.InputStream;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;

import app.reports.summary.DateUtils;
import app.reports.summary.FetchException;
import app.reports.summary.HttpExecutor;
import app.reports.summary.HttpRequest;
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
    
    static final DateTimeFormatter QUERY_DATE = DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US);
    static final DateTimeFormatter ROW_DATE = DateTimeFormatter.ofPattern("d-MMM-yy", Locale.US);
    
    public GoogleCSVHistoricalQuoteResource(GoogleCSVHistoricalQuoteResourceInfo info)
    {
        configure(info.getDefaultResourceConfig());
    }
    
    @Override
    protected void doFetchQuotes(String symbol, Date startDate, Date endDate, HistoricalQuoteSink listener) throws FetchException
    {
        String path = "/finance/historical?q=" + HttpUtils.encode(symbol) //
            + "&startdate=" + HttpUtils.encode(QUERY_DATE.format(DateUtils.toLocalDate(startDate))) //
            + "&enddate=" + HttpUtils.encode(QUERY_DATE.format(DateUtils.toLocalDate(endDate))) + "&output=csv";
        HttpRequest request = new HttpRequest(HttpUtils.buildUrl("http", "www.google.com", path));
        request.setSoTimeout((Integer) getConfig().getValue(GoogleCSVHistoricalQuoteResourceInfo.SO_TIMEOUT));
        request.setConnectTimeout((Integer) getConfig().getValue(GoogleCSVHistoricalQuoteResourceInfo.CONNECTION_TIMEOUT));
        request.setUserAgent(HttpUtils.getUserAgent());
        
        // Google answers an unknown symbol with 400.
        HttpExecutor.execute(request, (status, body) -> {
            if (status != 200)
                throw new ResourceException("Got status code of " + status + " from Google Finance!");
            parseStream(symbol, body, listener);
            return null;
        });
    }
    
    void parseStream(String symbol, InputStream stream, HistoricalQuoteSink listener) throws ResourceException
    {
        QuoteRows.read("Google", symbol, stream, "Date,Open,High,Low,Close,Volume", parts -> listener.addQuote(symbol,
            DateUtils.toDate(LocalDate.parse(parts[0], ROW_DATE)), Double.parseDouble(parts[1]), Double.parseDouble(parts[2]),
            Double.parseDouble(parts[3]), Double.parseDouble(parts[4]), Long.parseLong(parts[5])));
    }
}
