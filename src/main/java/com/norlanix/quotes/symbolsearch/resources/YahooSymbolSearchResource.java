/*
 * Queries Yahoo's symbol lookup for the search text and turns the JSONP reply into
 * YahooSymbolSearchResult hits. doSearch builds the path with YahooPathBuilder, sets timeouts,
 * user agent and Referer, and passes the request to HttpExecutor with a YahooResponseHandler. On a
 * 200 reply that handler calls parseStream, which reads only the first line on success and
 * forwards every parsed hit without filtering.
 */
package com.norlanix.quotes.symbolsearch.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.norlanix.quotes.symbolsearch.SymbolSearchCallback;

import app.reports.summary.HttpExecutor;
import app.reports.summary.HttpRequest;
import app.reports.summary.HttpUtils;
import app.reports.summary.JsonMapper;
import app.reports.summary.ResourceConfig;
import app.reports.summary.ScrapeException;
import app.reports.summary.SearchException;
import app.reports.summary.YahooPathBuilder;

/**
 * Symbol lookup resource for Yahoo Finance.
 */
public class YahooSymbolSearchResource extends AbstractSymbolSearchResource
{
    private static final Logger LOG = LoggerFactory.getLogger(YahooSymbolSearchResource.class);

    @Override
    public void configure(ResourceConfig conf)
    {
        super.configure(conf);
    }
    
    @Override
    public void doSearch(String text, SymbolSearchCallback callback) throws SearchException
    {
        URL url;
        try {
            url = new URL("http", "d.yimg.com", YahooPathBuilder.buildPath(text));
            LOG.trace("SS URL={}", url.toString());
        }
        catch (MalformedURLException e) {
            throw new ScrapeException("Could not build URL for Yahoo scraper.", e);
        }

        HttpRequest request = new HttpRequest(url);
        // The configured timeouts; a config without them, such as the aggregate's, gives 2000.
        Object soTimeout = getConfig().getValue(YahooJSONSymbolSearchResourceInfo.soTimeoutConfig);
        Object connectTimeout = getConfig().getValue(YahooJSONSymbolSearchResourceInfo.connectionTimeoutConfig);
        // The stored values are cast to Integer, so a config value of any other type would throw
        // ClassCastException.
        request.setSoTimeout(soTimeout != null ? (Integer) soTimeout : 2000);
        request.setConnectTimeout(connectTimeout != null ? (Integer) connectTimeout : 2000);
        request.setUserAgent(HttpUtils.getUserAgent());
        request.setHeader("Referer", "http://finance.yahoo.com/");
        
        HttpExecutor.execute(request, new YahooResponseHandler(this, callback));
    }

    public void parseStream(InputStream in, SymbolSearchCallback callback)
                    throws IOException, ScrapeException
    {
        BufferedReader r = new BufferedReader(new InputStreamReader(in));
        String line = r.readLine();
        // An empty body is treated as a failure, not as an empty result list.
        if (line == null) {
            throw new ScrapeException("Got no data from Yahoo.");
        }
        // Success is recognised only by this prefix on the first line, so the whole payload must
        // sit on that line.
        if (line.startsWith("YAHOO.util.ScriptNodeDataSource.callbacks(")) {
            // Strip the JSONP wrapper down to the "Result" array
            String payload = line.substring(line.indexOf('(') + 1, line.lastIndexOf(')'));
            payload = payload.substring(payload.indexOf(':') + 1, payload.lastIndexOf('}'));
            // The offset 9 is the length of "Result": with its quotes and colon, so the cut starts
            // at the array's '['.
            payload = payload.substring(payload.indexOf("\"Result\":") + 9,
                            payload.lastIndexOf('}'));
            JsonMapper mapper = new JsonMapper();
            YahooSymbolSearchResult[] trs = mapper
                            .readValue(payload, YahooSymbolSearchResult[].class);
            for(YahooSymbolSearchResult result : trs) callback.onResult(result);
        }
        else {
            LOG.error("Symbol search result did not start with expected string!\n WasL {}", line);
    	    // Reads the rest of the body only to log it before failing.
    	    StringBuilder resultBuilder = new StringBuilder(line);
    	    String newline = r.readLine();
    	    while(newline != null) {
    	        resultBuilder.append(newline);
    	        newline = r.readLine();
    	    }
    	    LOG.error("SS Result={}", resultBuilder.toString());
            throw new ScrapeException("Got incompatible data format from Yahoo: " + line);
        }
    }

}
