package com.norlanix.quotes.live;

import java.util.List;

/**
 * A quote source that pushes quotes for its symbols to a manager on its own schedule.
 */
public interface LiveQuoteResource {

	void setManager(LiveQuoteManager manager);

	void addSymbol(String symbol);

	void addSymbols(List<String> symbols);

	void removeSymbol(String symbol);

	void clearSymbols();

	List<String> getSymbols();

	/**
	 * @return true if pushing has started
	 */
	boolean startPush();

	/**
	 * @return true if a running push was stopped
	 */
	boolean stopPush();
}
