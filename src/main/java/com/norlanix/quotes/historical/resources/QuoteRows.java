package com.norlanix.quotes.historical.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.format.DateTimeParseException;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.reports.summary.FetchException;
import app.reports.summary.HttpExecutor;
import app.reports.summary.HttpRequest;
import app.reports.summary.HttpUtils;
import app.reports.summary.ResourceConfig;
import app.reports.summary.ResourceException;
import app.reports.summary.ResourceKey;
import app.reports.summary.SinkException;

/**
 * Fetches a quote site's answer, and reads a CSV quote answer whose first line names its
 * columns: a different header fails the fetch, and a row with another column count or a bad number
 * or date is skipped, as Dukascopy's parser does.
 */
class QuoteRows
{
    
    private static final Logger LOG = LoggerFactory.getLogger(QuoteRows.class);
    
    static final Pattern COMMA_SPLIT = Pattern.compile(",");
    
    /**
     * Hands one row's fields to the sink.
     */
    interface Row
    {
        void add(String[] parts) throws SinkException;
    }
    
    /**
     * Reads the body of an answer.
     */
    interface Body
    {
        void read(InputStream body) throws ResourceException;
    }
    
    /**
     * Gets the host's page at the path with the configured timeouts and hands the body of a 200
     * answer to the reader; any other status fails the fetch.
     */
    static void fetch(ResourceConfig config, ResourceKey soTimeout, ResourceKey connectTimeout, String host, String path, String site,
        Body body) throws FetchException
    {
        HttpRequest request = new HttpRequest(HttpUtils.buildUrl("http", host, path));
        request.setSoTimeout((Integer) config.getValue(soTimeout));
        request.setConnectTimeout((Integer) config.getValue(connectTimeout));
        request.setUserAgent(HttpUtils.getUserAgent());
        HttpExecutor.execute(request, (status, stream) -> {
            if (status != 200)
                throw new ResourceException("Got status code of " + status + " from " + site + "!");
            body.read(stream);
            return null;
        });
    }
    
    static void read(String source, String symbol, InputStream stream, String header, Row row) throws ResourceException
    {
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
        try
        {
            String firstLine = reader.readLine();
            // Google starts its CSV with a byte order mark.
            if (firstLine == null || !firstLine.replace("\uFEFF", "").startsWith(header))
                throw new ResourceException("Got incompatible data (" + symbol + ") format from " + source + ": " + firstLine);
            
            int columns = COMMA_SPLIT.split(header).length;
            String line;
            while ((line = reader.readLine()) != null)
            {
                String[] parts = COMMA_SPLIT.split(line);
                if (parts.length != columns)
                {
                    LOG.error("Ignoring badly formatted line ({}): '{}'", symbol, line);
                    continue;
                }
                try
                {
                    row.add(parts);
                }
                catch (NumberFormatException | DateTimeParseException ex)
                {
                    LOG.error("Ignoring line ({}) with incompatible number or date format: {}", symbol, line);
                }
            }
        }
        catch (IOException ex)
        {
            throw new ResourceException("Got exception reading from InputStream.", ex);
        }
    }
}
