package com.norlanix.quotes.historical;

/**
 * Interface for factories which create THI implementations for historical quotes.
 */
public interface HistoricalQuoteResourceFactory
{
}
