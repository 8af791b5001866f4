/*
 * Specializes the generic ResourceRegistryBase to SymbolSearchResourceInfo by passing that
 * interface's class object to the base constructor.
 */
package com.norlanix.quotes.symbolsearch;

import app.reports.summary.ResourceRegistryBase;

public class SymbolSearchResourceInfoRegistry extends ResourceRegistryBase<SymbolSearchResourceInfo>
{

    public SymbolSearchResourceInfoRegistry()
    {
        super(SymbolSearchResourceInfo.class);
    }

}
