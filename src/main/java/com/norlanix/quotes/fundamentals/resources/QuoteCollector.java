package com.norlanix.quotes.fundamentals.resources;

import java.util.HashMap;
import java.util.Map;

import com.norlanix.quotes.fundamentals.FundamentalsQuote;
import com.norlanix.quotes.fundamentals.QuoteConsumer;

/**
 * Gathers the quotes of one or more retrieves by symbol, and waits until they have all ended.
 */
class QuoteCollector implements QuoteConsumer {

    private final Map<String, FundamentalsQuote> quotes = new HashMap<String, FundamentalsQuote>();
    private int running;

    /**
     * A later quote for the same symbol replaces the earlier one.
     */
    @Override
    public synchronized void accept(FundamentalsQuote quote) {
        quotes.put(quote.getSymbol(), quote);
    }

    @Override
    public synchronized void begin() {
        running++;
    }

    @Override
    public synchronized void end() {
        running--;
        notifyAll();
    }

    /**
     * Returns once every retrieve begun on this collector has ended.
     */
    public synchronized void awaitCompletion() {
        boolean interrupted = false;
        while(running > 0)
        {
            try {
                wait();
            } catch (InterruptedException ex) {
                interrupted = true;
            }
        }
        if(interrupted)
        {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * The live map, keyed by symbol.
     */
    public synchronized Map<String, FundamentalsQuote> getQuotes() {
        return quotes;
    }
}
