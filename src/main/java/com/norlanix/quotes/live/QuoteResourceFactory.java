package com.norlanix.quotes.live;

/**
 * Marks the factories that a live quote resource info hands out; each makes its own resource
 * type with createResource().
 */
public interface QuoteResourceFactory {
}
