/*
 * Collects every quote it receives into a map keyed by symbol and kept in insertion order; a
 * repeated symbol replaces the earlier quote in its old position. reset swaps in a new map, and
 * getQuotes returns the live map itself.
 */
package com.norlanix.quotes.live.resources;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norlanix.quotes.live.LiveQuote;
import com.norlanix.quotes.live.QuoteListener;

import app.reports.summary.BaseQuoteContainer;

public class QuoteRegistry extends BaseQuoteContainer implements QuoteListener {

	Map<String, LiveQuote> quotes = new LinkedHashMap<String, LiveQuote>();
	
	public QuoteRegistry() {
		super();
	}

	@Override
	public void reset() {
		super.reset();
		quotes = new LinkedHashMap<String, LiveQuote>();
	}

	@Override
	public void quoteReceived(LiveQuote quote)
	{
		quotes.put(quote.getSymbol(), quote);
	}

	public Map<String, LiveQuote> getQuotes() {
		return(quotes);
	}
}
