package com.norlanix.base;

public class SymbolUtils {

	
	/**
	 * Removes the "EXCHANGE:" prefix (used by google) from any symbol.
	 * @param symbol The symbol to adjust.
	 * @return The new symbol (could be the exact same String instance as
	 *    the old one).
	 */
	public static String stripExchangePrefix(String symbol) {
	  if (symbol == null) { return symbol; }
	  // Only text up to the first colon is removed. "NYSE:IBM" gives "IBM", and "A:B:C" gives
	  // "B:C".
	  final int idx= symbol.indexOf(":");
	  if (idx == -1) { return symbol; }
	  return symbol.substring(idx + 1);
	}

	/**
	 * Adjusts a symbol for the given quote source.  For Google, the exchange
	 * prefix is stripped and "^DJI" becomes ".DJI".
	 * @param source The QuoteSource we get quotes from.
	 * @return A new symbol.
	 */
	public static String normalizeSymbol(String symbol, QuoteSource source) {
	  if(source == QuoteSource.GOOGLE) {
	    symbol = stripExchangePrefix(symbol);
	    // A null symbol passes through stripExchangePrefix, so it must be checked before equals.
	    if (symbol == null) { return null; }
	    // The check runs after stripping, so a prefixed "^DJI" also becomes ".DJI".
	    if (symbol.equals("^DJI")){
	      return ".DJI";
	    } 
	    return symbol;
		}
	  return symbol;  // Other sources use the symbol as is.
	}

  public static String qualifySymbol(String symbol, String exchange, QuoteSource source) {
    if (source == QuoteSource.GOOGLE) {
      // Index symbols start with "^" or ".". For example, "IBM" with exchange "NYSE" becomes
      // "NYSE:IBM".
      if (symbol == null || symbol.startsWith("^") || symbol.startsWith(".")) {
        // Null and index symbols get no exchange prefix.
      } else if (exchange == null || exchange.equals("")) {
        // With no exchange to speak of, we cannot prefix.
      } else {
        symbol= exchange + ":" + symbol;
      }
      return symbol;
    } 
    return symbol;  // Other sources use the symbol as is.
  }

  /**
   * A symbol without an exchange suffix ("IBM", not "VOD.L") trades in the US.
   */
  public static boolean isUsSymbol(String symbol) {
    return symbol != null && symbol.indexOf('.') == -1;
  }

}
