package app.reports.summary;

import com.norlanix.quotes.live.LiveQuote;

/**
 * Thrown while parsing a quote whose symbol has changed; carries the quote, so it can still be
 * delivered, and the old and new symbol.
 */
public class SymbolChangedException extends Exception {

	private static final long serialVersionUID = 1L;

	private final LiveQuote quote;
	private final String oldSymbol;
	private final String newSymbol;

	public SymbolChangedException(LiveQuote quote, String oldSymbol, String newSymbol,
			String message) {
		super(message);
		this.quote = quote;
		this.oldSymbol = oldSymbol;
		this.newSymbol = newSymbol;
	}

	public LiveQuote getQuote() {
		return quote;
	}

	public String getOldSymbol() {
		return oldSymbol;
	}

	public String getNewSymbol() {
		return newSymbol;
	}
}
