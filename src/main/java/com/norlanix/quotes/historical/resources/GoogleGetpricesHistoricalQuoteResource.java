/*
 * Fetches daily quotes for one symbol over a date range from Google Finance's getprices service
 * and parses the text answer into sink calls. doFetchQuotes builds the request path and hands it
 * to QuoteRows.fetch, whose body reader calls parseStream. parseStream checks the first line, then
 * reads the rest in one pass: KEY=value lines set the column names, interval and zone offset used
 * by the rows after them. Each row's time comes from the last "a" row's seconds plus its count of
 * intervals, then turns into a day that goes to the sink with the prices. Bad rows are logged and
 * skipped; a wrong header, rows before any COLUMNS line, or a read failure fail the whole fetch.
 */
package com.norlanix.quotes.historical.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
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
 * Fetches daily quotes from Google Finance's getprices service: a few KEY=value lines, then one
 * row per day whose first column is a time, either "a" and UTC seconds or a count of intervals
 * after the last such row.
 */
public class GoogleGetpricesHistoricalQuoteResource extends AbstractHistoricalQuoteResource implements HistoricalQuoteResourceFactory
{
    
    private static final Logger LOG = LoggerFactory.getLogger(GoogleGetpricesHistoricalQuoteResource.class);
    
    public GoogleGetpricesHistoricalQuoteResource(GoogleGetpricesHistoricalQuoteResourceInfo info)
    {
        configure(info.getDefaultResourceConfig());
    }
    
    @Override
    protected void doFetchQuotes(String symbol, Date startDate, Date endDate, HistoricalQuoteSink listener) throws FetchException
    {
        // One-day intervals (86400 s) for p days from ts, the start in UTC seconds.
        long ts = DateUtils.toLocalDate(startDate).atStartOfDay().toEpochSecond(ZoneOffset.UTC);
        // The +1 counts both ends, so a range whose daysBetween is 0 still asks for one day
        // (p=1d).
        int days = DateUtils.daysBetween(startDate, endDate) + 1;
        // The f list asks for date, close, high, low, open and volume; parseStream finds these by
        // the names in the COLUMNS line, not by this order.
        String path = "/finance/getprices?q=" + HttpUtils.encode(symbol) + "&i=86400&p=" + days + "d&ts=" + ts + "&f=d,c,h,l,o,v";
        // parseStream runs only on a 200 answer; any other status fails the fetch before a quote
        // reaches the sink.
        QuoteRows.fetch(getConfig(), GoogleGetpricesHistoricalQuoteResourceInfo.SO_TIMEOUT, GoogleGetpricesHistoricalQuoteResourceInfo.CONNECTION_TIMEOUT,
            "www.google.com", path, "Google Finance",
            body -> parseStream(symbol, body, listener));
    }
    
    void parseStream(String symbol, InputStream stream, HistoricalQuoteSink listener) throws ResourceException
    {
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
        try
        {
            String line = reader.readLine();
            // The first line must be the percent-encoded EXCHANGE= line; anything else, or an
            // empty body, fails the fetch.
            if (line == null || !line.startsWith("EXCHANGE%3D"))
                throw new ResourceException("Got incompatible data (" + symbol + ") format from Google: " + line);
            
            // An unknown symbol gets the KEY=value lines alone, so the sink gets no quotes.
            List<String> columns = null;
            // Defaults until the answer overrides them: one-day intervals, no zone offset, and
            // base -1 for no "a" row seen yet.
            long interval = 86400;
            long zoneOffset = 0;
            long base = -1;
            while ((line = reader.readLine()) != null)
            {
                // A KEY=value line applies to the rows after it; lines with '=' other than these
                // three keys are ignored.
                if (line.startsWith("COLUMNS="))
                    columns = Arrays.asList(line.substring(8).split(","));
                else if (line.startsWith("INTERVAL="))
                    interval = Long.parseLong(line.substring(9));
                else if (line.startsWith("TIMEZONE_OFFSET="))
                    zoneOffset = Long.parseLong(line.substring(16));
                else if (!line.contains("="))
                {
                    // Rows before any COLUMNS line fail the whole fetch, while later bad rows are
                    // only skipped.
                    if (columns == null)
                        throw new ResourceException("Got rows without COLUMNS (" + symbol + ") from Google: " + line);
                    String[] parts = line.split(",");
                    // A row with another column count, or an offset row before any "a" row has set
                    // base, is skipped.
                    if (parts.length != columns.size() || (base < 0 && !parts[0].startsWith("a")))
                    {
                        LOG.error("Ignoring badly formatted line ({}): '{}'", symbol, line);
                        continue;
                    }
                    try
                    {
                        long time;
                        // Example with INTERVAL=86400: "a1000" sets base to 1000, and a later "2"
                        // gives 1000 + 2 * 86400 = 173800; base moves only on the next "a" row.
                        if (parts[0].startsWith("a"))
                            time = base = Long.parseLong(parts[0].substring(1));
                        else
                            time = base + Long.parseLong(parts[0]) * interval;
                        // The offset, in minutes, turns the UTC time into the exchange's day.
                        Date date = DateUtils.toDate(Instant.ofEpochSecond(time + zoneOffset * 60).atZone(ZoneOffset.UTC).toLocalDate());
                        // Example with TIMEZONE_OFFSET=-300: 18000 seconds come off the time
                        // before the UTC day is taken.
                        listener.addQuote(symbol, date, Double.parseDouble(parts[columns.indexOf("OPEN")]),
                            Double.parseDouble(parts[columns.indexOf("HIGH")]), Double.parseDouble(parts[columns.indexOf("LOW")]),
                            Double.parseDouble(parts[columns.indexOf("CLOSE")]), Long.parseLong(parts[columns.indexOf("VOLUME")]));
                    }
                    catch (NumberFormatException nfe)
                    {
                        // Only this row is dropped; quotes from earlier rows are already in the
                        // sink.
                        LOG.error("Ignoring line ({}) with incompatible number format: {}", symbol, line);
                    }
                }
            }
        }
        catch (IOException ex)
        {
            // The read stops here, and quotes already handed to the sink stay there.
            throw new ResourceException("Got exception reading from InputStream.", ex);
        }
    }
}
