package com.norlanix.quotes.live;

/**
 * A factory for quote resources that push their quotes.
 */
public interface LiveQuoteResourceFactory extends QuoteResourceFactory {

	LiveQuoteResource create();
}
