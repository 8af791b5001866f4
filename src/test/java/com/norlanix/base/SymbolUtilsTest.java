/*
 * Checks SymbolUtils for the GOOGLE source: the exchange prefix is stripped, an index caret turns
 * into a dot, and a bare symbol is qualified with its exchange; other sources return the symbol
 * unchanged.
 */
package com.norlanix.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class SymbolUtilsTest {

	@Test
	void googleSymbolsAreStrippedNormalizedAndQualified() {
		// Only the first prefix goes, so "A:B:C" keeps "B:C".
		assertEquals("B:C", SymbolUtils.stripExchangePrefix("A:B:C"));
		assertEquals(".DJI", SymbolUtils.normalizeSymbol("INDEX:^DJI", QuoteSource.GOOGLE));
		assertEquals("IBM", SymbolUtils.normalizeSymbol("NYSE:IBM", QuoteSource.GOOGLE));
		assertNull(SymbolUtils.normalizeSymbol(null, QuoteSource.GOOGLE));
		assertEquals("NYSE:IBM", SymbolUtils.qualifySymbol("IBM", "NYSE", QuoteSource.GOOGLE));
		// Caret index symbols and an empty exchange stay unqualified.
		assertEquals("^GSPC", SymbolUtils.qualifySymbol("^GSPC", "NYSE", QuoteSource.GOOGLE));
		assertEquals("IBM", SymbolUtils.qualifySymbol("IBM", "", QuoteSource.GOOGLE));
	}

	@Test
	void otherSourcesKeepTheSymbol() {
		assertEquals("NYSE:IBM", SymbolUtils.normalizeSymbol("NYSE:IBM", QuoteSource.YAHOO));
		assertEquals("IBM", SymbolUtils.qualifySymbol("IBM", "NYSE", QuoteSource.NONE));
	}
}
