package com.norlanix.quotes.historical.resources;

import java.io.InputStream;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Date;

import app.reports.summary.DateUtils;
import app.reports.summary.FetchException;
import app.reports.summary.HttpUtils;
import app.reports.summary.ResourceException;

import com.norlanix.quotes.historical.HistoricalQuoteResourceFactory;
import com.norlanix.quotes.historical.HistoricalQuoteSink;

/**
 * Fetches daily quotes from Yahoo! Finance's download of a symbol's history: prices oldest first,
 * with the close adjusted for splits and dividends.
 */
public class YahooFinanceHistoricalQuoteResource extends AbstractHistoricalQuoteResource implements HistoricalQuoteResourceFactory
{
    
    public YahooFinanceHistoricalQuoteResource(YahooFinanceHistoricalQuoteResourceInfo info)
    {
        configure(info.getDefaultResourceConfig());
    }
    
    @Override
    protected void doFetchQuotes(String symbol, Date startDate, Date endDate, HistoricalQuoteSink listener) throws FetchException
    {
        // period1 and period2 are UTC seconds; period2 is the end of the last day asked for.
        long period1 = DateUtils.toLocalDate(startDate).atStartOfDay().toEpochSecond(ZoneOffset.UTC);
        long period2 = DateUtils.toLocalDate(endDate).plusDays(1).atStartOfDay().toEpochSecond(ZoneOffset.UTC);
        String path = "/v7/finance/download/" + HttpUtils.encode(symbol) + "?period1=" + period1 + "&period2=" + period2
            + "&interval=1d&events=history";
        // Yahoo answers an unknown symbol with 404.
        QuoteRows.fetch(getConfig(), YahooFinanceHistoricalQuoteResourceInfo.SO_TIMEOUT, YahooFinanceHistoricalQuoteResourceInfo.CONNECTION_TIMEOUT,
            "query1.finance.yahoo.com", path, "Yahoo! Finance",
            body -> parseStream(symbol, body, listener));
    }
    
    void parseStream(String symbol, InputStream stream, HistoricalQuoteSink listener) throws ResourceException
    {
        // Days without trading carry "null" prices, which skip the row.
        QuoteRows.read("Yahoo", symbol, stream, "Date,Open,High,Low,Close,Adj Close,Volume",
            parts -> YahooCSVHistoricalQuoteResource.addAdjusted(listener, symbol, DateUtils.toDate(LocalDate.parse(parts[0])),
                Double.parseDouble(parts[1]), Double.parseDouble(parts[2]), Double.parseDouble(parts[3]), Double.parseDouble(parts[4]),
                Double.parseDouble(parts[5]), Long.parseLong(parts[6])));
    }
}
