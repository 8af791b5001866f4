/*
 * Describes a search implementation and hands out the factory that builds its service.
 */
package com.norlanix.quotes.symbolsearch;

import app.reports.summary.ResourceInfo;

public interface SymbolSearchResourceInfo extends ResourceInfo
{
    public SymbolSearchResourceFactory getResourceFactory();
}
