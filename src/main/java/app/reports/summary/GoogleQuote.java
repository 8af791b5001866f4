package app.reports.summary;

import com.norlanix.quotes.live.LiveQuote;

/**
 * A live quote from Google Finance, which names each security by an id and by its ticker
 * qualified with the exchange.
 */
public interface GoogleQuote extends LiveQuote {

	/**
	 * @return the ticker with its exchange prefix, e.g. "NASDAQ:ABC"; index tickers stay bare
	 */
	String getFullSymbol();
}
