package com.norlanix.quotes.fundamentals;

/**
 * Receives the quotes a fundamentals resource fetches.
 */
public interface QuoteConsumer {

    void accept(FundamentalsQuote quote);

    /**
     * Told when a retrieve hands its fetch to the executor.
     */
    default void begin() {
    }

    /**
     * Told when that fetch has ended, whether or not it went well.
     */
    default void end() {
    }
}
