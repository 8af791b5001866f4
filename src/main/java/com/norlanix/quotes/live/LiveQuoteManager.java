package com.norlanix.quotes.live;

/**
 * The named owner that a pushing quote resource delivers its quotes to.
 */
public interface LiveQuoteManager extends QuoteListener {

	String getName();
}
