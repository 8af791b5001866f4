package com.norlanix.quotes.live;

/**
 * Receives the live quotes a quote resource fetches or pushes.
 */
public interface QuoteListener {

	void quoteReceived(LiveQuote quote);
}
