/*
 * Builds a new, ready-configured SymbolSearchService on each create call.
 */
package com.norlanix.quotes.symbolsearch;

public interface SymbolSearchResourceFactory
{
    public SymbolSearchService create();
}
