/*
 * Callback that doFetchQuotes passes to HttpExecutor; it carries the symbol and sink for one fetch
 * and hands the response body to the owning resource's parseStream.
 */
package com.norlanix.quotes.historical.resources;

import java.io.InputStream;
import java.util.Date;

import app.reports.summary.ResponseHandler;
import app.reports.summary.ResourceException;

import com.norlanix.quotes.historical.HistoricalQuoteSink;

/**
 * Checks the HTTP status of a Dukascopy response and hands the body to the owning resource for parsing.
 */
class DukascopyResponseHandler implements ResponseHandler
{
	
	final String symbol;
	final HistoricalQuoteSink listener;
	final DukascopyHistoricalCurrencyQuoteResource owner;
	
	DukascopyResponseHandler(DukascopyHistoricalCurrencyQuoteResource owner, String symbol, HistoricalQuoteSink listener)
	{
		this.owner = owner;
		this.symbol = symbol;
		this.listener = listener;
	}
	
	@Override
	public Date handleResponse(int respCode, InputStream stream) throws ResourceException
	{
		// Any status other than 200 becomes a ResourceException, and the body is then not parsed.
		if (respCode != 200)
			throw new ResourceException("Got status code of " + respCode + " from Dukascopy!");
		
		owner.parseStream(symbol, stream, listener);
		return null;
	}
}
