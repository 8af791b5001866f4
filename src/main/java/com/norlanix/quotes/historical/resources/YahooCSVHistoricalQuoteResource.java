package com.norlanix.quotes.historical.resources;

import java.io.InputStream;
import java.time.LocalDate;
import java.util.Date;

import app.reports.summary.DateUtils;
import app.reports.summary.FetchException;
import app.reports.summary.HttpUtils;
import app.reports.summary.ResourceException;
import app.reports.summary.SinkException;

import com.norlanix.quotes.historical.HistoricalQuoteResourceFactory;
import com.norlanix.quotes.historical.HistoricalQuoteSink;

/**
 * Fetches daily quotes from Yahoo! Finance's table.csv: prices newest first, with the close
 * adjusted for splits and dividends.
 */
public class YahooCSVHistoricalQuoteResource extends AbstractHistoricalQuoteResource implements HistoricalQuoteResourceFactory
{
    
    public YahooCSVHistoricalQuoteResource(YahooCSVHistoricalQuoteResourceInfo info)
    {
        configure(info.getDefaultResourceConfig());
    }
    
    @Override
    protected void doFetchQuotes(String symbol, Date startDate, Date endDate, HistoricalQuoteSink listener) throws FetchException
    {
        // Months count from 0: a, b, c are the start's month, day and year; d, e, f the end's.
        LocalDate start = DateUtils.toLocalDate(startDate);
        LocalDate end = DateUtils.toLocalDate(endDate);
        String path = "/table.csv?s=" + HttpUtils.encode(symbol) //
            + "&a=" + (start.getMonthValue() - 1) + "&b=" + start.getDayOfMonth() + "&c=" + start.getYear() //
            + "&d=" + (end.getMonthValue() - 1) + "&e=" + end.getDayOfMonth() + "&f=" + end.getYear() + "&g=d&ignore=.csv";
        // Yahoo answers an unknown symbol with 404.
        QuoteRows.fetch(getConfig(), YahooCSVHistoricalQuoteResourceInfo.SO_TIMEOUT, YahooCSVHistoricalQuoteResourceInfo.CONNECTION_TIMEOUT,
            "ichart.finance.yahoo.com", path, "Yahoo! Finance",
            body -> parseStream(symbol, body, listener));
    }
    
    void parseStream(String symbol, InputStream stream, HistoricalQuoteSink listener) throws ResourceException
    {
        QuoteRows.read("Yahoo", symbol, stream, "Date,Open,High,Low,Close,Volume,Adj Close", parts -> {
            double close = Double.parseDouble(parts[4]);
            double adjClose = Double.parseDouble(parts[6]);
            addAdjusted(listener, symbol, DateUtils.toDate(LocalDate.parse(parts[0])), Double.parseDouble(parts[1]),
                Double.parseDouble(parts[2]), Double.parseDouble(parts[3]), close, adjClose, Long.parseLong(parts[5]));
        });
    }
    
    /**
     * Only the close comes adjusted; open, high and low are adjusted by the same factor.
     */
    static void addAdjusted(HistoricalQuoteSink listener, String symbol, Date date, double open, double high, double low, double close,
        double adjClose, long volume) throws SinkException
    {
        double factor = adjClose / close;
        listener.addFullQuote(symbol, date, open, high, low, close, open * factor, high * factor, low * factor, adjClose, volume);
    }
}
