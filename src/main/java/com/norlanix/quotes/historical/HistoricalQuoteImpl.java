/*
 * Mutable holder for one quote, carrying a symbol, a date, raw and adjusted open, high, low and
 * close prices, and a volume, filled through setters by sinks such as ListQuoteResource. Prices
 * and volume that are never set stay 0 and the date stays null, so a quote built with only raw or
 * only adjusted prices reports zeros for the other set. Ordering goes through compareTo, which
 * delegates to compareByDate and so ranks quotes by date alone.
 */
package com.norlanix.quotes.historical;

import java.util.Date;

/**
 * Base implementation of a historical quote.
 */
public class HistoricalQuoteImpl implements HistoricalQuote
{
    
    private String symbol;
    
    private Date date;
    
    private double open;
    
    private double high;
    
    private double low;
    
    private double close;
    
    private double adjOpen;
    
    private double adjHigh;
    
    private double adjLow;
    
    private double adjClose;
    
    private long volume;
    
    /**
     * Starts with an empty symbol rather than null; the date stays null until setDate, and
     * compareTo throws NullPointerException for a quote without a date.
     */
    public HistoricalQuoteImpl()
    {
        symbol = "";
    }
    
    /**
     * Fills only the symbol, date, volume and adjusted prices; the raw open, high, low and close
     * stay 0.0.
     */
    @SuppressWarnings("unused")
    public HistoricalQuoteImpl(String symbol, Date date, double ao, double ah, double al, double ac, long volume, boolean x)
    {
        this.symbol = symbol;
        this.date = date;
        
        adjOpen = ao;
        adjHigh = ah;
        adjLow = al;
        adjClose = ac;
        
        this.volume = volume;
    }
    
    @Override
    public String getSymbol()
    {
        return symbol;
    }
    
    public void setSymbol(String symbol)
    {
        this.symbol = symbol;
    }
    
    @Override
    public Date getDate()
    {
        return date;
    }
    
    public void setDate(Date date)
    {
        this.date = date;
    }
    
    @Override
    public double getOpen()
    {
        return open;
    }
    
    public void setOpen(double open)
    {
        this.open = open;
    }
    
    @Override
    public double getHigh()
    {
        return high;
    }
    
    public void setHigh(double high)
    {
        this.high = high;
    }
    
    @Override
    public double getLow()
    {
        return low;
    }
    
    public void setLow(double low)
    {
        this.low = low;
    }
    
    @Override
    public double getClose()
    {
        return close;
    }
    
    public void setClose(double close)
    {
        this.close = close;
    }
    
    @Override
    public double getAdjOpen()
    {
        return adjOpen;
    }
    
    public void setAdjOpen(double ao)
    {
        adjOpen = ao;
    }
    
    @Override
    public double getAdjHigh()
    {
        return adjHigh;
    }
    
    public void setAdjHigh(double ah)
    {
        adjHigh = ah;
    }
    
    @Override
    public double getAdjLow()
    {
        return adjLow;
    }
    
    public void setAdjLow(double al)
    {
        adjLow = al;
    }
    
    @Override
    public double getAdjClose()
    {
        return adjClose;
    }
    
    public void setAdjClose(double ac)
    {
        adjClose = ac;
    }
    
    @Override
    public long getVolume()
    {
        return volume;
    }
    
    public void setVolume(long volume)
    {
        this.volume = volume;
    }
    
    @Override
    public String toString()
    {
        return "HistoricalQuoteImpl [symbol=" + symbol + ", date=" + date + ", open=" + open + ", high=" + high + ", low=" + low + ", close=" + close
            + ", adjOpen=" + adjOpen + ", adjHigh=" + adjHigh + ", adjLow=" + adjLow + ", adjClose=" + adjClose + ", volume=" + volume + "]";
    }
    
    /**
     * Uses Date.compareTo, so an earlier date gives a negative result; the symbol is ignored, so
     * quotes of different symbols on the same date compare as 0.
     */
    public int compareByDate(HistoricalQuote other)
    {
        return getDate().compareTo(other.getDate());
    }
    
    @Override
    public int compareTo(HistoricalQuote other)
    {
        return compareByDate(other);
    }
}
