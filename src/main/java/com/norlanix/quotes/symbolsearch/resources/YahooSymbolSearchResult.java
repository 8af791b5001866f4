/*
 * Holds one Yahoo lookup hit, built by the JsonMapper in parseStream. The query symbol is the raw
 * symbol unchanged, since Yahoo needs no exchange prefix here.
 */
package com.norlanix.quotes.symbolsearch.resources;

import com.norlanix.base.QuoteSource;
import com.norlanix.quotes.symbolsearch.SymbolSearchResult;

// Deserialized from the Yahoo search result JSON
public class YahooSymbolSearchResult implements SymbolSearchResult
{
    private String symbol;
    private String name;
    private String exchDisp;
    private String exch;
    private String type;
    private String typeDisp;

    @Override
    public String getSymbol()
    {
        return symbol;
    }

    @Override
    public void setSymbol(String symbol)
    {
        this.symbol = symbol;
    }

    @Override
    public String getQuerySymbol()
    {
        return symbol;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public void setName(String name)
    {
        this.name = name;
    }

    @Override
    public String getExchange()
    {
        // Prefers the display exchange and falls back to exch only while exchDisp is null. Because
        // setExchange writes exchDisp, a non-null value set there wins over exch.
        return exchDisp == null ? exch : exchDisp;
    }

    @Override
    public void setExchange(String exchange)
    {
        this.exchDisp = exchange;
    }

    @Override
    public QuoteSource getSource()
    {
        return QuoteSource.YAHOO;
    }

    @Override
    public String toString()
    {
        return "YahooSymbolSearchResult [symbol=" + symbol + ", name=" + name + ", exchDisp="
                        + exchDisp + ", exch=" + exch + ", type=" + type + ", typeDisp=" + typeDisp
                        + "]";
    }
    
}
