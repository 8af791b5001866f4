package com.norlanix.quotes.live;

import com.norlanix.base.Money;
import com.norlanix.base.QuoteSource;

import java.util.Date;

/**
 * A quote for one symbol during the trading day.
 */
public interface LiveQuote {

	String getSymbol();

	String getExchange();

	QuoteSource getProvider();

	Money getLastTrade();

	Date getLastTradeDate();

	Money getChangePoints();

	Money getChangePercent();

	Long getVolume();

	Money getPreviousClose();

	Money getOpen();

	Money getDayHigh();

	Money getDayLow();

	/**
	 * @return false when the source knows no such symbol
	 */
	boolean isValidSymbol();

	/**
	 * @return true when the source reports that the symbol has changed
	 */
	boolean isSymbolChanged();
}
