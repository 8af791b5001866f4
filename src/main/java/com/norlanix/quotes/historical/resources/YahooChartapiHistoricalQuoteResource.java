/*
 * Fetches daily quotes for one symbol from Yahoo! Finance's ChartAPI and hands the rows that fall
 * in the requested dates to the sink. doFetchQuotes asks for a range of days running from the
 * start date up to today, because the service counts back from today. It passes the inclusive
 * start and end days to parseStream through QuoteRows.fetch. parseStream checks for a "uri:" first
 * line, keeps the latest "values:" column list, and reads each row's fields by column name. Rows
 * with a bad shape, number or date are logged and skipped, and rows outside the dates are dropped
 * silently.
 */
package com.norlanix.quotes.historical.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.reports.summary.DateUtils;
import app.reports.summary.FetchException;
import app.reports.summary.HttpUtils;
import app.reports.summary.ResourceException;

import com.norlanix.quotes.historical.HistoricalQuoteResourceFactory;
import com.norlanix.quotes.historical.HistoricalQuoteSink;

/**
 * Fetches daily quotes from Yahoo! Finance's ChartAPI: key:value lines, "values:" naming the
 * columns, then one row per day. The ChartAPI counts its range back from today, so rows outside
 * the dates asked for are dropped.
 */
public class YahooChartapiHistoricalQuoteResource extends AbstractHistoricalQuoteResource implements HistoricalQuoteResourceFactory
{
    
    private static final Logger LOG = LoggerFactory.getLogger(YahooChartapiHistoricalQuoteResource.class);
    
    /**
     * Reads row dates as eight digits, year then month then day, with no separators.
     */
    static final DateTimeFormatter ROW_DATE = DateTimeFormatter.BASIC_ISO_DATE;
    
    public YahooChartapiHistoricalQuoteResource(YahooChartapiHistoricalQuoteResourceInfo info)
    {
        configure(info.getDefaultResourceConfig());
    }
    
    @Override
    protected void doFetchQuotes(String symbol, Date startDate, Date endDate, HistoricalQuoteSink listener) throws FetchException
    {
        // Days from the start through today, counting both ends; max keeps it at least 1 when the
        // start is after today.
        int days = Math.max(1, DateUtils.daysBetween(startDate, new Date()) + 1);
        String path = "/instrument/1.0/" + HttpUtils.encode(symbol) + "/chartdata;type=quote;range=" + days + "d/csv";
        QuoteRows.fetch(getConfig(), YahooChartapiHistoricalQuoteResourceInfo.SO_TIMEOUT, YahooChartapiHistoricalQuoteResourceInfo.CONNECTION_TIMEOUT,
            "chartapi.finance.yahoo.com", path, "Yahoo! Finance",
            body -> parseStream(symbol, DateUtils.toLocalDate(startDate), DateUtils.toLocalDate(endDate), body, listener));
    }
    
    /**
     * start and end are inclusive days, and only rows within them reach the sink.
     */
    void parseStream(String symbol, LocalDate start, LocalDate end, InputStream stream, HistoricalQuoteSink listener) throws ResourceException
    {
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
        try
        {
            String line = reader.readLine();
            // Any first line other than "uri:", or an empty body, fails the fetch.
            if (line == null || !line.startsWith("uri:"))
                throw new ResourceException("Got incompatible data (" + symbol + ") format from Yahoo: " + line);
            
            // An unknown symbol gets errorid and errormessage lines and no rows.
            List<String> columns = null;
            // Header lines with ':' other than "values:" are passed over, since only lines without
            // ':' are rows.
            while ((line = reader.readLine()) != null)
            {
                // Names are lowercased so the lookups below match any case; a later "values:" line
                // replaces the earlier list.
                if (line.startsWith("values:"))
                    columns = Arrays.asList(line.substring(7).toLowerCase().split(","));
                else if (!line.contains(":"))
                {
                    String[] parts = line.split(",");
                    // Rows before any "values:" line are skipped here rather than failing the
                    // fetch.
                    if (columns == null || parts.length != columns.size())
                    {
                        LOG.error("Ignoring badly formatted line ({}): '{}'", symbol, line);
                        continue;
                    }
                    try
                    {
                        LocalDate day = LocalDate.parse(parts[columns.indexOf("date")], ROW_DATE);
                        // Both bounds are inclusive; because the range runs to today, rows after
                        // the end date are dropped here.
                        if (day.isBefore(start) || day.isAfter(end))
                            continue;
                        listener.addQuote(symbol, DateUtils.toDate(day), Double.parseDouble(parts[columns.indexOf("open")]),
                            Double.parseDouble(parts[columns.indexOf("high")]), Double.parseDouble(parts[columns.indexOf("low")]),
                            Double.parseDouble(parts[columns.indexOf("close")]), Long.parseLong(parts[columns.indexOf("volume")]));
                    }
                    catch (NumberFormatException | DateTimeParseException ex)
                    {
                        // Only this row is dropped; the loop goes on with the next line.
                        LOG.error("Ignoring line ({}) with incompatible number or date format: {}", symbol, line);
                    }
                }
            }
        }
        catch (IOException ex)
        {
            // Quotes already handed to the sink before the read failure stay there.
            throw new ResourceException("Got exception reading from InputStream.", ex);
        }
    }
}
