/*
 * Runs a blocking search for searchAsync, so the callback's begin, hits and end all arrive on the
 * new thread.
 */
package com.norlanix.quotes.symbolsearch.resources;

import com.norlanix.quotes.symbolsearch.SymbolSearchCallback;

class SearchTask implements Runnable
{

    final String text;
    final AbstractSymbolSearchResource resource;
    final SymbolSearchCallback callback;

    SearchTask(AbstractSymbolSearchResource resource, String text, SymbolSearchCallback callback)
    {
        this.resource = resource;
        this.text = text;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        resource.search(text, callback);
    }

}
