package com.norlanix.quotes.live.resources;

import app.reports.summary.QuoteResourceConfig;
import app.reports.summary.ResourceInfo;
import app.reports.summary.ResourceKey;

/**
 * RandomQuoteResource implementation information: random live quotes, pushed on a timer.
 */
public class RandomizedQuoteResourceInfo implements ResourceInfo
{

    /**
     * "push" starts the push timer; any other value leaves the resource to be asked.
     */
    public static final ResourceKey PUSH_TYPE_KEY = new ResourceKey("RANDOM_QUOTE_PUSH_TYPE", String.class);

    /** Milliseconds before the first push. */
    public static final ResourceKey PUSH_DELAY_KEY = new ResourceKey("RANDOM_QUOTE_PUSH_DELAY", Integer.class);

    /** Milliseconds between pushes. */
    public static final ResourceKey PUSH_INTERVAL_KEY = new ResourceKey("RANDOM_QUOTE_PUSH_INTERVAL", Integer.class);

    private RandomQuoteResourceFactory resourceFactory;

    @Override
    public String getImplementationDescription()
    {
        return "Randomized dummy live quotes.";
    }

    @Override
    public String getImplementationName()
    {
        return "Dummy random live quotes for testing.";
    }

    /**
     * Created on the first call and reused by every later call.
     */
    public RandomQuoteResourceFactory getResourceFactory()
    {
        if (resourceFactory == null)
            resourceFactory = new RandomQuoteResourceFactory(this);
        return resourceFactory;
    }

    @Override
    public QuoteResourceConfig getDefaultResourceConfig()
    {
        // A new config on each call: push every 5 seconds, the first one after 1 second.
        QuoteResourceConfig config = new QuoteResourceConfig("Randomized");
        config.put(PUSH_TYPE_KEY, "push");
        config.put(PUSH_DELAY_KEY, 1000);
        config.put(PUSH_INTERVAL_KEY, 5000);
        return config;
    }
}
