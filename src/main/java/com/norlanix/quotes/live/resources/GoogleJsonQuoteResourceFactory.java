/*
 * Builds GoogleJsonQuoteResource instances, each newly created and given the default resource
 * configuration from the GoogleJSONQuoteResourceInfo passed to the constructor.
 */
package com.norlanix.quotes.live.resources;

import com.norlanix.quotes.live.QuoteResourceFactory;

public class GoogleJsonQuoteResourceFactory implements QuoteResourceFactory {
	
	private GoogleJSONQuoteResourceInfo info;

	public GoogleJsonQuoteResourceFactory(GoogleJSONQuoteResourceInfo info) {
		this.info = info;
	}
	
	public GoogleJsonQuoteResource createResource()
	{
		GoogleJsonQuoteResource resource = new GoogleJsonQuoteResource();
		resource.setConfig(info.getDefaultResourceConfig());
		
		return(resource);
	}
}
