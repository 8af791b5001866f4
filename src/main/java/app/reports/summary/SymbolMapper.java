package app.reports.summary;

import com.norlanix.base.QuoteSource;
import com.norlanix.base.SymbolUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Maps the program's symbols to the symbols quote sites use. Once Google has answered for a
 * symbol, its exchange-qualified symbol is remembered and asked for from then on.
 */
public class SymbolMapper {

	// symbol -> Google's full symbol, e.g. "ABC" -> "NASDAQ:ABC"; filled from push threads too
	private static final Map<String, String> googleSymbols = new ConcurrentHashMap<String, String>();

	/**
	 * Remembers the full symbol Google gave for a symbol. Google's id is not needed to ask
	 * again, so it is not kept.
	 */
	public static void registerMapping(String symbol, String fullSymbol, String id) {
		if (symbol != null && fullSymbol != null) {
			googleSymbols.put(symbol, fullSymbol);
		}
	}

	/**
	 * @return Google's full symbol registered for the symbol, or null if there is none
	 */
	public static String lookup(String symbol) {
		return googleSymbols.get(symbol);
	}

	/**
	 * The symbol to ask Google for: the registered full symbol, else the symbol normalized
	 * for Google ("^DJI" becomes ".DJI").
	 */
	public static String toGoogleSymbol(String symbol) {
		String full = lookup(symbol);
		if (full != null) {
			return full;
		}
		return SymbolUtils.normalizeSymbol(symbol, QuoteSource.GOOGLE);
	}

	/**
	 * The reverse of SymbolUtils.normalizeSymbol for Google: drops the exchange prefix and gives
	 * ".DJI" back as "^DJI".
	 */
	public static String toBaseSymbol(String googleSymbol) {
		String symbol = SymbolUtils.stripExchangePrefix(googleSymbol);
		if (".DJI".equals(symbol)) {
			return "^DJI";
		}
		return symbol;
	}
}
