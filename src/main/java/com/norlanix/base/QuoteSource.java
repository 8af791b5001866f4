package com.norlanix.base;

/**
 * The source for quotes.
 */
public enum QuoteSource {
  /**
   * SymbolUtils changes symbols only for GOOGLE. NONE and YAHOO get symbols as given.
   */
  NONE,
  YAHOO,
  GOOGLE;
}
