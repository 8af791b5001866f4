/*
 * Receives search hits one at a time through onResult.
 */
package com.norlanix.quotes.symbolsearch;

import app.reports.summary.FetchListener;

public interface SymbolSearchCallback extends FetchListener
{
    public void onResult(SymbolSearchResult result);
}
