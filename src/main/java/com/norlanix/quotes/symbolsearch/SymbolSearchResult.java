package com.norlanix.quotes.symbolsearch;

import com.norlanix.base.QuoteSource;

/**
 * One hit from a symbol search. getSymbol is the raw value from the source, and getQuerySymbol is
 * what to pass to getSource for a quote. The two may differ: a Google hit with exchange "X" and
 * symbol "ABC" queries as "X:ABC".
 */
public interface SymbolSearchResult
{
    /**
     * @return Raw symbol returned from search.
     */
    public String getSymbol();

    /**
     * Sets the raw symbol returned from the search.
     * @param symbol Raw symbol returned from the search.
     */
    public void setSymbol(String symbol);

    /**
     * The symbol built for the Quote source. Sources may need prefixes and/or suffixes
     * for proper quote lookups; they are resolved here.
     * @return The symbol built for the Quote source.
     */
    public String getQuerySymbol();

    /**
     * @return The full name of the referenced security.
     */
    public String getName();

    /**
     * Sets the full name of the referenced security.
     * @param name The full security name.
     */
    public void setName(String name);

    /**
     * @return The exchange this security trades on.
     */
    public String getExchange();

    /**
     * Set the exchange the security trades on.
     * @param exchange  The exchange this security trades on.
     */
    public void setExchange(String exchange);

    /**
     * @return The quote source with which this symbol can be queried.
     */
    public QuoteSource getSource();
}
