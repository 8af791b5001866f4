/*
 * Creates RandomQuoteResource instances configured with the default resource configuration from
 * the RandomizedQuoteResourceInfo given at construction.
 */
package com.norlanix.quotes.live.resources;

import com.norlanix.quotes.live.LiveQuoteResource;
import com.norlanix.quotes.live.LiveQuoteResourceFactory;

public class RandomQuoteResourceFactory implements LiveQuoteResourceFactory {
	
	private RandomizedQuoteResourceInfo info;

	public RandomQuoteResourceFactory(RandomizedQuoteResourceInfo info) {
		this.info = info;
	}
	
	public RandomQuoteResource createResource()
	{
		RandomQuoteResource resource = new RandomQuoteResource();
		resource.setConfig(info.getDefaultResourceConfig());
		
		return(resource);
	}

	/**
	 * Satisfies LiveQuoteResourceFactory by delegating to createResource, so each call returns a
	 * new resource.
	 */
	@Override
	public LiveQuoteResource create() {
		return(createResource());
	}
}
