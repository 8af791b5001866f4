/*
 * Checks currency lookups by code, display name and alternate display name, including the USD
 * fallback when nothing matches, and the display-name lists and the unit money value each currency
 * carries.
 */
package com.norlanix.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class CurrencyTest {

	@Test
	void lookupsFallBackToUsd() {
		// Lookup by code ignores case, so "gbpd" finds GBPD. A null name gives USD, and an unknown
		// code gives the default passed in.
		assertEquals(Currency.GBPD, Currency.fromName("gbpd"));
		assertEquals(Currency.USD, Currency.fromName(null));
		assertEquals(Currency.EUR, Currency.fromName("XXX", Currency.EUR));
		assertEquals(Currency.CHF, Currency.fromDisplayName("Swiss Franc (CHF)"));
		// Display-name lookup does not ignore case: the lowercase text finds nothing and falls
		// back to USD.
		assertEquals(Currency.USD, Currency.fromDisplayName("swiss franc (chf)"));
		// The alternate names are swapped: GBP's alternate is "British Pence", GBPD's is "British
		// Pound".
		assertEquals(Currency.GBP, Currency.fromAltDisplayName("British Pence (GBP)"));
		assertEquals(Currency.GBPD, Currency.fromAltDisplayName("British Pound (GBPD)"));
		assertEquals(Currency.USD, Currency.fromAltDisplayName(null));
	}

	@Test
	void nameListsAndPence() {
		List<String> base = Arrays.asList(Currency.getBaseDisplayNames());
		assertTrue(base.contains("British Pound (GBP)"));
		assertFalse(base.contains("British Pound (GBPD) (for shares)"));
		assertEquals(Currency.values().length, Currency.getAltDisplayNames().length);
		// The alternate list covers every currency, while exactly two are left out of the base
		// list.
		assertEquals(Currency.values().length - base.size(), 2);
		// compareTo ignores scale, so 0.01 matches whatever scale GBP's money value carries.
		assertEquals(0, new BigDecimal("0.01").compareTo(Currency.GBP.getMoney().getValue()));
		assertEquals(Money.UNIT, Currency.GBPD.getMoney());
	}
}
