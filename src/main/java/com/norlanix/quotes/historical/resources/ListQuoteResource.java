/*
 * Sink that turns each delivered quote into a HistoricalQuoteImpl and keeps them in arrival order
 * in a list, with no sorting or deduplication. All three add methods end in addRecord, the single
 * hook a subclass such as DateIndexedQuoteResource overrides to index quotes further. begin
 * replaces the list, so each fetch starts empty, and a list reference taken earlier keeps the
 * previous fetch's quotes.
 */
package com.norlanix.quotes.historical.resources;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.reports.summary.RecordStore;

import com.norlanix.quotes.historical.HistoricalQuote;
import com.norlanix.quotes.historical.HistoricalQuoteImpl;
import com.norlanix.quotes.historical.HistoricalQuoteSink;

/**
 * RecordStore for storing HistoricalQuote(Impls) to a list.
 */
public class ListQuoteResource extends RecordStore implements HistoricalQuoteSink
{
    
    protected List<HistoricalQuote> quotes = new ArrayList<HistoricalQuote>();
    
    @Override
    public void begin()
    {
        super.begin();
        quotes = new ArrayList<HistoricalQuote>();
    }
    
    /**
     * Adjusted prices stay 0.0 on quotes built here.
     */
    @Override
    public void addQuote(String symbol, Date date, double open, double high, double low, double close, long volume)
    {
        HistoricalQuoteImpl quote = new HistoricalQuoteImpl();
        quote.setSymbol(symbol);
        quote.setDate(date);
        quote.setOpen(open);
        quote.setHigh(high);
        quote.setLow(low);
        quote.setClose(close);
        quote.setVolume(volume);
        
        addRecord(quote);
    }
    
    /**
     * Raw open, high, low and close stay 0.0 on quotes built here.
     */
    @Override
    public void addQuoteAdjusted(String symbol, Date date, double ao, double ah, double al, double ac, long volume)
    {
        HistoricalQuoteImpl quote = new HistoricalQuoteImpl();
        quote.setSymbol(symbol);
        quote.setDate(date);
        quote.setVolume(volume);
        
        quote.setAdjOpen(ao);
        quote.setAdjHigh(ah);
        quote.setAdjLow(al);
        quote.setAdjClose(ac);
        
        addRecord(quote);
    }
    
    @Override
    public void addFullQuote(String symbol, Date date, double open, double high, double low, double close, double ao, double ah, double al, double ac, long volume)
    {
        HistoricalQuoteImpl quote = new HistoricalQuoteImpl();
        quote.setSymbol(symbol);
        quote.setDate(date);
        quote.setOpen(open);
        quote.setHigh(high);
        quote.setLow(low);
        quote.setClose(close);
        
        quote.setAdjOpen(ao);
        quote.setAdjHigh(ah);
        quote.setAdjLow(al);
        quote.setAdjClose(ac);
        
        quote.setVolume(volume);
        
        addRecord(quote);
    }
    
    /**
     * An override must call super to keep the list filled, as DateIndexedQuoteResource does.
     */
    protected void addRecord(HistoricalQuoteImpl quote)
    {
        quotes.add(quote);
    }
}
