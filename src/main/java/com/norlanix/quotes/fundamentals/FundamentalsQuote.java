package com.norlanix.quotes.fundamentals;

/**
 * The fundamentals of one symbol, as a fundamentals resource delivers them.
 */
public interface FundamentalsQuote {

    String getSymbol();

    /**
     * False when the source knew nothing of the symbol.
     */
    boolean isValid();

    FundamentalsQuote copyQuote();
}
