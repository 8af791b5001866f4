/*
 * Receives the HTTP response for one Yahoo batch: any status other than 200 raises a
 * ResponseException; otherwise the owning resource parses the CSV body and reports the quotes to
 * the listener. handleResponse delegates to handle, which always returns null.
 */
package com.norlanix.quotes.live.resources;

import java.io.InputStream;

import com.norlanix.quotes.live.QuoteListener;

import app.reports.summary.ResponseException;
import app.reports.summary.ResponseHandler;

class YahooResponseHandler implements ResponseHandler {

	final YahooCsvQuoteResource resource;
	final QuoteListener listener;

	YahooResponseHandler(YahooCsvQuoteResource parent, QuoteListener qa_listener)
	{
		this.resource = parent;
		this.listener = qa_listener;
	}

	public String handle(int responseCode, InputStream content)
			throws ResponseException {

		if (responseCode != 200) {
			throw new ResponseException(
					"Got status code of " + responseCode
							+ " from YahooFinance!");
		}

		resource.parseStream(content, listener);
		return null;
	}

	@Override
	public Object handleResponse(int responseCode, InputStream content)
			throws ResponseException {
		return handle(responseCode, content);
	}
}
