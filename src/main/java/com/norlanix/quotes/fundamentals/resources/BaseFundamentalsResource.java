package com.norlanix.quotes.fundamentals.resources;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.norlanix.quotes.fundamentals.FundamentalsResource;
import com.norlanix.quotes.fundamentals.QuoteConsumer;

import app.reports.summary.FetchException;
import app.reports.summary.ResourceConfig;
import app.reports.summary.TaskExecutor;

/**
 * Runs a subclass's fetch for a list of symbols on the executor, in the calling thread unless
 * another executor is set.
 */
public abstract class BaseFundamentalsResource implements FundamentalsResource {

    private static final Logger LOG = LoggerFactory.getLogger(BaseFundamentalsResource.class);

    protected ResourceConfig config;
    protected TaskExecutor executor = TaskExecutor.DIRECT;

    @Override
    public void configure(ResourceConfig config) {
        this.config = config;
    }

    @Override
    public void setExecutor(TaskExecutor executor) {
        this.executor = executor;
    }

    /**
     * A null list means nothing to fetch. The consumer is told begin before the fetch is handed
     * to the executor and end when it is over; a failed fetch is logged, and the quotes it
     * delivered before failing stay delivered.
     */
    @Override
    public void retrieve(final List<String> symbols, final QuoteConsumer consumer) {
        if(symbols == null)
        {
            return;
        }
        consumer.begin();
        executor.execute(() -> {
            try {
                fetchQuotes(symbols, consumer);
            } catch (FetchException ex) {
                LOG.warn("Fetching fundamentals for {} failed.", symbols, ex);
            } finally {
                consumer.end();
            }
        });
    }

    protected abstract void fetchQuotes(List<String> symbols, QuoteConsumer consumer) throws FetchException;
}
