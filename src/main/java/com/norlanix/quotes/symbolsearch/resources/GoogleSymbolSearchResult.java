/*
 * Holds one Google Finance match, built by the JsonMapper in parseResponse from the t, n and e
 * fields (symbol, name and exchange). getQuerySymbol combines the symbol and exchange for quote
 * lookups.
 */
package com.norlanix.quotes.symbolsearch.resources;

import com.norlanix.base.QuoteSource;
import com.norlanix.quotes.symbolsearch.SymbolSearchResult;

public class GoogleSymbolSearchResult implements SymbolSearchResult
{
    // Symbol
    private String t;
    // Name
    private String n;
    // Exchange
    private String e;

    @Override
    public String getSymbol()
    {
        return t;
    }

    @Override
    public void setSymbol(String symbol)
    {
        this.t = symbol;
    }

    @Override
    public String getQuerySymbol()
    {
        // Symbols starting with a dot are returned unchanged; all others get an exchange prefix,
        // so t "ABC" with e "NYSE" gives "NYSE:ABC". A null t throws here and in toString, which
        // is why parseStream drops empty symbols.
        if (t.startsWith(".")) {
            return t;
        }
        else {
            return e + ":" + t;
        }
    }

    @Override
    public String getName()
    {
        return n;
    }

    @Override
    public void setName(String name)
    {
        this.n = name;
    }

    @Override
    public String getExchange()
    {
        return e;
    }

    @Override
    public void setExchange(String exchange)
    {
        this.e = exchange;
    }

    @Override
    public QuoteSource getSource()
    {
        return QuoteSource.GOOGLE;
    }

    @Override
    public String toString()
    {
        return "GoogleSymbolSearchResult [t=" + t + ", qs=" + getQuerySymbol() + ", n=" + n
                        + ", e=" + e + "]";
    }

}
