/*
 * Receives the HTTP response for one batch of Google symbols and throws a ResponseException for
 * any status other than 200. Otherwise it has the owning resource parse the JSON body and dispatch
 * the quotes for that batch's symbols to the listener. handleResponse only delegates to handle,
 * which always returns null.
 */
package com.norlanix.quotes.live.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import com.norlanix.quotes.live.QuoteListener;

import app.reports.summary.ResponseException;
import app.reports.summary.ResponseHandler;

class GoogleResponseHandler implements ResponseHandler {

	final GoogleJsonQuoteResource resource;
	final List requested;
	final QuoteListener registry;
	
	GoogleResponseHandler(GoogleJsonQuoteResource parent, List symbols_requested, QuoteListener quote_alert_container)
	{
		this.resource = parent;
		this.requested = symbols_requested;
		this.registry = quote_alert_container;
	}

	public String handle(int responseCode, InputStream stream)
			throws ResponseException {
		if (responseCode != 200) {
			throw new ResponseException(
					"Got status code of " + responseCode
							+ " from GoogleFinance!");
		}

		// A BufferedReader is needed because parseQuotes uses mark and reset to skip any text
		// before the JSON array.
		BufferedReader in = new BufferedReader(new InputStreamReader(stream));

		try {
			GoogleLiveQuote[] quotes = resource.parseQuotes(in);
			resource.dispatchQuotes(requested, quotes, registry);
		} catch (IOException ioe) {
			throw new ResponseException("Problem parsing JSON from Google Finance.", ioe);
		}

		return null;
	}

	@Override
	public Object handleResponse(int responseCode, InputStream stream)
			throws ResponseException {
		return handle(responseCode, stream);
	}
}
