/*
 * Looks up symbols from partial text; in the shown base class, search runs on the caller's thread
 * and searchAsync runs on a new one.
 */
package com.norlanix.quotes.symbolsearch;

import app.reports.summary.SearchServiceBase;

public interface SymbolSearchService extends SearchServiceBase
{
    public void search(String partialSymbol, SymbolSearchCallback callback);
    public void searchAsync(String partialSymbol, SymbolSearchCallback callback);
}
