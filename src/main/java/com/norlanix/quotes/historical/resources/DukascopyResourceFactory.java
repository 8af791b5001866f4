/*
 * Creates a new Dukascopy resource on each createResource call and configures it with the default
 * configuration of the info object given to the constructor.
 */
package com.norlanix.quotes.historical.resources;

import com.norlanix.quotes.historical.HistoricalQuoteResourceFactory;

/**
 * Creates Dukascopy historical currency quote resources configured with the default settings.
 */
public class DukascopyResourceFactory implements HistoricalQuoteResourceFactory
{
	public DukascopyResourceFactory(DukascopyHistoricalCurrencyQuoteResourceInfo info)
	{
		this.info = info;
	}
	
	private DukascopyHistoricalCurrencyQuoteResourceInfo info;
	
	public DukascopyHistoricalCurrencyQuoteResource createResource()
	{
		DukascopyHistoricalCurrencyQuoteResource resource = new DukascopyHistoricalCurrencyQuoteResource();
		resource.configure(info.getDefaultResourceConfig());
		return resource;
	}
	
}
