/*
 * Splits the requested symbols into US and non-US groups and fetches the non-US group from the
 * Yahoo CSV resource and the US group from the Google JSON resource, both into one shared
 * QuoteCollector. Quotes reach the consumer in three waves: valid non-US quotes, then valid US
 * quotes, then invalid placeholder quotes for each symbol that had no valid quote. Each wave reads
 * the collector's map only after awaitCompletion returns, so the US fetch starts only after the
 * non-US wait. configure and setExecutor pass the same settings to both inner resources.
 */
package com.norlanix.quotes.fundamentals.resources;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.norlanix.base.SymbolUtils;
import com.norlanix.quotes.fundamentals.BaseFundamentalsQuote;
import com.norlanix.quotes.fundamentals.FundamentalsQuote;
import com.norlanix.quotes.fundamentals.QuoteConsumer;

import app.reports.summary.FetchException;
import app.reports.summary.ResourceConfig;
import app.reports.summary.TaskExecutor;

/**
 *  Uses multiple resources in order to deliver as good a quote as possible.
 *  
 *  - US symbols are fetched from the Google JSON resource, all others from
 *    the Yahoo CSV resource.
 *  - Symbols without a valid quote from either get an empty, invalid quote.
 */
public class CombinedFundamentalsResource extends BaseFundamentalsResource {
    
    private static Logger LOG = LoggerFactory.getLogger(com.norlanix.quotes.live.LiveQuoteResource.class);
    
    /**
     * Both inner resources are built in the constructor and receive every later configure and
     * setExecutor call, so they run with the same settings as this resource.
     */
    YahooCsvFundamentalsResource yahooCsvResource;
    GoogleJsonFundamentalsResource googleJsonResource;
    
    public CombinedFundamentalsResource()
    {
        // The Yahoo CSV factory's createResource already applies its info's default config; a
        // later configure call on this class replaces that.
        yahooCsvResource = new YahooCSVFundamentalsResourceInfo().getResourceFactory().createResource();
        googleJsonResource = new GoogleJSONFundamentalsResourceInfo().getResourceFactory().createResource();
    }

    @Override
    public void configure(final ResourceConfig config) {
        super.configure(config);
        yahooCsvResource.configure(config);
        googleJsonResource.configure(config);
    }

    @Override
    public void setExecutor(final TaskExecutor executor) {
        super.setExecutor(executor);
        yahooCsvResource.setExecutor(executor);
        googleJsonResource.setExecutor(executor);
    }

    /**
     * Request order is kept within each wave, and placeholders list failed non-US symbols before
     * failed US ones. For example, [A (US), B (non-US, valid), C (non-US, invalid)] delivers B,
     * then A if it is valid, then a placeholder for C, and one for A if A failed. A symbol listed
     * twice in targets lands twice in its list, and its quote is delivered twice.
     */
    @Override
    protected void fetchQuotes(List<String> targets, QuoteConsumer consumer) throws FetchException {

        // Both lists stay null until a symbol of that kind is seen, so the later steps test for
        // null rather than for emptiness.
        List<String> nonUSStocks = null;
        List<String> usStocks = null;

        for(String s : targets) {
            if(SymbolUtils.isUsSymbol(s))
            {
                if(usStocks == null)
                {
                    usStocks = new ArrayList<String>();
                }
                usStocks.add(s);
            }
            else
            {
                if(nonUSStocks == null)
                {
                    nonUSStocks = new ArrayList<String>();
                }
                nonUSStocks.add(s);
            }
        }

        QuoteCollector collector = new QuoteCollector();

        // The non-US fetch is awaited before any US fetch, and this call is made even when
        // nonUSStocks is still null.
        yahooCsvResource.retrieve(nonUSStocks, collector);
        collector.awaitCompletion();
        /* the quotes are collected first so that each requested symbol
         * can be checked for a valid quote before anything is delivered.
         */
        Map<String,FundamentalsQuote> prev = collector.getQuotes();
        
        List<String> dlySymbols = null;
        List<String> conSymbols = null;

        FundamentalsQuote quote = null;
        // conSymbols collects the non-US symbols without a valid quote here, and the US branch
        // below appends its failures to the same list.
        if(nonUSStocks != null)
        {
            for(String s: nonUSStocks)
            {
                quote = prev.get(s);
                if((quote != null) && (quote.isValid()))
                {
                    if(dlySymbols == null)
                    {
                        dlySymbols = new ArrayList<String>();
                    }
                    dlySymbols.add(s);
                }
                else
                {
                    if(conSymbols == null)
                    {
                        conSymbols = new ArrayList<String>();
                    }
                    conSymbols.add(s);
                }
            }
            
            /* send off the DLY quotes we found now, the con
             * ones will still get collected with the other
             * stuff
             */
            deliverQuotes(dlySymbols, prev, consumer);
            // When every non-US quote is valid and no US symbol was requested, there is nothing
            // left to fetch or pad, so the method ends here.
            if((conSymbols == null) && (usStocks == null))
            {
                return;
            }
        }
            
        if(usStocks !=null)
        {
            // The same collector is reused, so the map read after this wait serves both the US
            // validity check and the placeholder step below.
            googleJsonResource.retrieve(usStocks, collector);
            collector.awaitCompletion();
            // prev now holds the map from the second read, and the placeholder loop writes into
            // whichever map prev last held.
            prev = collector.getQuotes();

            List<String> usUsable = null;

            for(String s : usStocks)
            {
                quote = prev.get(s);
                if((quote != null) && (quote.isValid()))
                {
                    if(usUsable == null)
                    {
                        usUsable = new ArrayList<String>();
                    }
                    usUsable.add(s);
                }
                else 
                {
                    if(conSymbols == null)
                    {
                        conSymbols = new ArrayList<String>();
                    }
                    conSymbols.add(s);
                }
            }
            
            deliverQuotes(usUsable,prev,consumer);
        }
        
        // conSymbols is null here only when every requested symbol had a valid quote or no symbols
        // were requested.
        if(conSymbols == null)
        {
            return;
        }
        
        for(String s : conSymbols)
        {
            LOG.debug("{} : no fundamentals quotes anywhere.", s);
            // Each placeholder carries only the symbol and valid=false. It is put into prev so
            // that deliverQuotes finds a value for every symbol in conSymbols.
            BaseFundamentalsQuote empty = new BaseFundamentalsQuote();
            empty.setSymbol(s);
            empty.setValid(false);
            prev.put(s,empty);
        }
        deliverQuotes(conSymbols,prev,consumer);
    }
    
    /**
     * Passes the quote for each listed symbol to the consumer in list order. A null list does
     * nothing, and a symbol missing from data is only logged at debug level, not delivered.
     */
    private void deliverQuotes(List<String> symbols, 
                               Map<String,FundamentalsQuote> data, 
                               QuoteConsumer consumer)
    {
        if(symbols == null)
        {
            return;
        }
        
        for(String s:symbols)
        {
            FundamentalsQuote val = data.get(s);
            if(val != null)
            {
                consumer.accept(val);
            }
            else
            {
                LOG.debug("No YF quotes for {}", s);
            }
        }
    }
}
