package app.reports.summary;

/**
 * Builds the symbol of a currency pair, e.g. "EUR/USD" for euros priced in US dollars.
 */
public class QuoteKeys {

	public static String makeKey(String baseCurrency, String quoteCurrency) {
		return baseCurrency + "/" + quoteCurrency;
	}
}
