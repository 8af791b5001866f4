package com.norlanix.quotes.historical;

import java.util.Date;

/**
 * Interface of a historical quote package.
 * Contains open high low close prices, adjusted amounts, and volume.
 */
public interface HistoricalQuote extends Comparable<HistoricalQuote>
{
    
    /**
     * Returns the security symbol.
     * @return The symbol.
     */
    String getSymbol();
    
    /**
     * Returns the date of the quotes.
     * @return The date.
     */
    Date getDate();
    
    /**
     * Returns the open price for this quote.
     * @return The open price.
     */
    double getOpen();
    
    /**
     * Returns the highest price for this quote.
     * @return The highest price.
     */
    double getHigh();
    
    /**
     * Returns the lowest price for this quote.
     * @return The lowest price.
     */
    double getLow();
    
    /**
     * Returns the closing price for this quote.
     * @return The closing price.
     */
    double getClose();
    
    /**
     * Returns the adjusted open price for this quote.
     * @return The adjusted open price.
     */
    double getAdjOpen();
    
    /**
     * Returns the adjusted highest price for this quote.
     * @return The adjusted highest price.
     */
    double getAdjHigh();
    
    /**
     * Returns the adjusted lowest price for this quote.
     * @return The adjusted lowest price.
     */
    double getAdjLow();
    
    /**
     * Returns the adjusted closing price for this quote.
     * @return The adjusted closing price.
     */
    double getAdjClose();
    
    /**
     * Returns the volume for this quote.
     * @return The volume.
     */
    long getVolume();
}
