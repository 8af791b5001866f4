/*
 * Describes the Dukascopy currency source: a default configuration with socket timeout 60000,
 * connection timeout 20000 and caching switched on, and a lazily created DukascopyResourceFactory
 * bound to this object.
 */
package com.norlanix.quotes.historical.resources;

import com.norlanix.quotes.historical.HistoricalQuoteResourceInfo;

import app.reports.summary.ResourceConfig;
import app.reports.summary.ResourceKey;

public class DukascopyHistoricalCurrencyQuoteResourceInfo implements HistoricalQuoteResourceInfo
{
	
	public static final ResourceKey SO_TIMEOUT = new ResourceKey("DUKASCOPY_HIST_CURRENCYQUOTE_SO_TIMEOUT", Integer.class);
	public static final ResourceKey CONNECTION_TIMEOUT = new ResourceKey("DUKASCOPY_HIST_CURRENCYQUOTE_CONNECTION_TIMEOUT", Integer.class);
	public static final ResourceKey USE_CACHE = new ResourceKey("DUKASCOPY_HIST_CURRENCYQUOTE_USE_CACHE", Boolean.class);
	
	private DukascopyResourceFactory resourceFactory;
	
	@Override
	public String getImplementationDescription()
	{
		return null;
	}
	
	@Override
	public String getImplementationName()
	{
		return null;
	}
	
	public DukascopyResourceFactory getResourceFactory()
	{
		// Created on the first call and reused afterwards, so all callers of this info object
		// share one factory.
		if (resourceFactory == null)
			resourceFactory = new DukascopyResourceFactory(this);
		return resourceFactory;
	}
	
	@Override
	public ResourceConfig getDefaultResourceConfig()
	{
		ResourceConfig config = new ResourceConfig();
		config.put(SO_TIMEOUT, 60000);
		config.put(CONNECTION_TIMEOUT, 20000);
		config.put(USE_CACHE, true);
		return config;
	}
}
