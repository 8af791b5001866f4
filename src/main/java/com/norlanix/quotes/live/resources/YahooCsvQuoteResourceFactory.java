/*
 * Creates YahooCsvQuoteResource instances, each given the default resource configuration from the
 * YahooCSVQuoteResourceInfo passed to the constructor.
 */
package com.norlanix.quotes.live.resources;

import com.norlanix.quotes.live.QuoteResourceFactory;

public class YahooCsvQuoteResourceFactory implements QuoteResourceFactory {
	
	private YahooCSVQuoteResourceInfo info;

	public YahooCsvQuoteResourceFactory(YahooCSVQuoteResourceInfo info) {
		this.info = info;
	}
	
	public YahooCsvQuoteResource createResource()
	{
		YahooCsvQuoteResource resource = new YahooCsvQuoteResource();
		resource.setConfig(info.getDefaultResourceConfig());
		
		return(resource);
	}
}
