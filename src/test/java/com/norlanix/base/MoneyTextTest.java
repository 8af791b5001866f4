/*
 * Checks that money formats through a decimal pattern and parses from grouped text, and that
 * unreadable text fails with the original cause kept.
 */
package com.norlanix.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class MoneyTextTest {

	@Test
	void formatsMoneyThroughItsPattern() {
		// The pattern groups thousands and pads to two decimals, turning 1234.5 into "1,234.50"; a
		// plain int is formatted the same way.
		assertEquals("1,234.50", new MoneyFormat("#,##0.00").format(Money.valueOf("1234.5")));
		assertEquals("7.00", new MoneyFormat("0.00").format(7));
	}

	@Test
	void parsesAmountsAndWrapsUnreadableText() {
		MoneyParser parser = new MoneyParser();
		// compareTo ignores the scale of the parsed value.
		assertEquals(0, new BigDecimal("1234.50").compareTo(parser.parse("1,234.50").getValue()));
		// fromText reports unreadable text as IllegalArgumentException, with the
		// NumberFormatException kept as its cause.
		IllegalArgumentException ex = assertThrows(IllegalArgumentException.class, () -> parser.fromText("abc"));
		assertInstanceOf(NumberFormatException.class, ex.getCause());
	}
}
