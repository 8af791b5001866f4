package com.norlanix.quotes.fundamentals;

import java.util.List;

import app.reports.summary.ResourceConfig;
import app.reports.summary.TaskExecutor;

/**
 * A source of fundamentals quotes.
 */
public interface FundamentalsResource {

    void configure(ResourceConfig config);

    void setExecutor(TaskExecutor executor);

    /**
     * Fetches the quotes of the symbols and hands each one to the consumer. A null list means
     * nothing to fetch.
     */
    void retrieve(List<String> symbols, QuoteConsumer consumer);
}
