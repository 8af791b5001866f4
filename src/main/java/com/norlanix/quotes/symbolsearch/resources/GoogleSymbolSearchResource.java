/*
 * Queries Google Finance's match path for the search text and turns the JSON reply into
 * GoogleSymbolSearchResult hits. doSearch builds the URL and an HttpRequest with timeouts, user
 * agent and Referer, then passes the request to HttpExecutor with a GoogleResponseHandler. That
 * handler calls back into parseStream, which reads the whole body through parseResponse and
 * forwards each hit that has a non-empty symbol.
 */
package com.norlanix.quotes.symbolsearch.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.norlanix.quotes.symbolsearch.SymbolSearchCallback;

import app.reports.summary.HttpExecutor;
import app.reports.summary.HttpRequest;
import app.reports.summary.HttpUtils;
import app.reports.summary.JsonMapper;
import app.reports.summary.JsonMapperBuilder;
import app.reports.summary.ResourceConfig;
import app.reports.summary.ScrapeException;
import app.reports.summary.SearchException;
import app.reports.summary.StringAdapter;

/**
 * Symbol search against Google Finance.
 */
public class GoogleSymbolSearchResource extends AbstractSymbolSearchResource
{
    private static final Logger LOG = LoggerFactory.getLogger(GoogleSymbolSearchResource.class);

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
            url = new URL("http", "www.google.com", buildSearchPath(text));
            LOG.trace("SS URL={}", url.toString());
        }
        catch (MalformedURLException e) {
            throw new ScrapeException("Could not build URL for Yahoo scraper.", e);
        }

        HttpRequest request = new HttpRequest(url);
        // The configured timeouts; a config without them, such as the aggregate's, gives 2000.
        Object soTimeout = getConfig().getValue(GoogleJSONSymbolSearchResourceInfo.soTimeoutConfig);
        Object connectTimeout = getConfig().getValue(GoogleJSONSymbolSearchResourceInfo.connectionTimeoutConfig);
        // The stored values are cast to Integer, so a config value of any other type would throw
        // ClassCastException here.
        request.setSoTimeout(soTimeout != null ? (Integer) soTimeout : 2000);
        request.setConnectTimeout(connectTimeout != null ? (Integer) connectTimeout : 2000);
        request.setUserAgent(HttpUtils.getUserAgent());
        request.setHeader("Referer", "http://www.google.com/finance");

        HttpExecutor.execute(request, new GoogleResponseHandler(this, callback, text));
    }

    protected void parseStream(InputStream in, SymbolSearchCallback callback) throws IOException, ScrapeException
    {
        BufferedReader r = new BufferedReader(new InputStreamReader(in));
        List<GoogleSymbolSearchResult> results = parseResponse(r);
        
        for(GoogleSymbolSearchResult result : results) {
            // Null or empty symbols are dropped, so every forwarded hit has a symbol that
            // getQuerySymbol can call startsWith on.
            if(result.getSymbol() != null && !result.getSymbol().equals("")) callback.onResult(result);
        }
    }

    List<GoogleSymbolSearchResult> parseResponse(BufferedReader r) throws IOException,
                    ScrapeException
    {
    	// Lines are joined without separators, so the pattern's '.*' can span the whole body even
    	// though '.' does not match line breaks by default. An empty body gives an empty string,
    	// which fails the match and throws.
    	StringBuilder resultBuilder = new StringBuilder();
    	String line = r.readLine();
    	while(line != null) {
    	    resultBuilder.append(line);
    	    line = r.readLine();
    	}
    	String text = resultBuilder.toString();

        // Accepts only text that opens with an object whose first key is "matches" holding an
        // array, allowing whitespace between those tokens.
        Pattern p = Pattern.compile("^\\{\\s*\"matches\"\\s*:\\s*\\[.*$");
        if (p.matcher(text).matches()) {
            // Keeps the text from the first '[' to the last ']', so for {"matches":[{"t":"AB"}]}
            // the slice is [{"t":"AB"}].
            String jsonString = text.substring(text.indexOf("["), text.lastIndexOf("]") + 1);
            JsonMapperBuilder builder = new JsonMapperBuilder();
            builder.registerAdapter(String.class, new StringAdapter());
            JsonMapper mapper = builder.build();
            GoogleSymbolSearchResult[] trs = mapper
                            .readValue(jsonString, GoogleSymbolSearchResult[].class);
            return Arrays.asList(trs);
        }
        else {
            LOG.error("Symbol search result did not start with expected string!\nGot: {}", text);
            throw new ScrapeException("Got incompatible search data format from Google: " + text);
        }
    }

    String buildSearchPath(String search)
    {
        // The encoded search text is appended last, so it forms the value of the q parameter.
        StringBuilder sb = new StringBuilder("/finance/match?matchtype=matchall&q=");
        sb.append(HttpUtils.encode(search));

        return sb.toString();
    }

}
