package com.norlanix.quotes.symbolsearch;

import app.reports.summary.Callback;

/**
 * Receives search hits one at a time through onResult.
 */
public interface SymbolSearchCallback extends Callback
{
    public void onResult(SymbolSearchResult result);
}
