/*
 * Adapts an HTTP response for the Yahoo CSV resource: a 200 status hands the body to the
 * resource's parseStream, which sends one quote per line to the consumer, and any other status
 * fails the call.
 */
package com.norlanix.quotes.fundamentals.resources;

import java.io.InputStream;

import com.norlanix.quotes.fundamentals.QuoteConsumer;

import app.reports.summary.HandlerException;
import app.reports.summary.ResponseHandler;

class CsvResponseHandler implements ResponseHandler {

    final QuoteConsumer consumer;
    final YahooCsvFundamentalsResource resource;

    CsvResponseHandler(YahooCsvFundamentalsResource resource, QuoteConsumer consumer) {
        this.resource = resource;
        this.consumer = consumer;
    }

    /**
     * Returns null on success because the parsed quotes go to the consumer, not back to the
     * caller. A non-200 status, such as 404, throws a HandlerException naming that code, and the
     * stream is never read.
     */
    public String process(int status, InputStream is) throws HandlerException {
        if(status != 200)
        {
            throw new HandlerException("Got status code of "+status+" from YahooFinance!");
        }
        resource.parseStream(is, consumer);
        return null;
    }

    @Override
    public Object handleResponse(int status, InputStream is) throws HandlerException {
        return process(status, is);
    }
}
