/*
 * Checks the general date parser's fallback formats and a configured parser that tries its own
 * pattern before them.
 */
package com.norlanix.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.Test;

class DateParserTest {

	/**
	 * Formats to the minute in the default zone, so results compare as plain text.
	 */
	private static String text(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
	}

	@Test
	void generalFormatsAreTriedInOrder() throws ParseException {
		DateParser parser = new DateParser();
		// Texts with only a date parse to midnight.
		assertEquals("2024-03-05 14:30", text(parser.parse2("2024-03-05 14:30:00")));
		// The general format reads this month first, so it is 5 March.
		assertEquals("2024-03-05 00:00", text(parser.parse2("03/05/2024")));
		assertEquals("2024-03-05 00:00", text(parser.parse2("05.03.2024")));
		assertEquals("2024-03-05 00:00", text(parser.parse2("5-Mar-2024")));
		// Text that no format accepts throws ParseException.
		assertThrows(ParseException.class, () -> parser.parse2("no date"));
	}

	@Test
	void configuredPatternComesFirstAndAutoLeavesTheGeneralFormats() throws ParseException {
		// dd/MM/yyyy reads "03/05/2024" as 3 May, where the general MM/dd/yy reads 5 March.
		assertEquals("2024-05-03 00:00", text(new ConfiguredDateParser("dd/MM/yyyy").parse2("03/05/2024")));
		// "auto" with spaces around it, and a null pattern, both leave only the general formats.
		assertEquals("2024-03-05 00:00", text(new ConfiguredDateParser(" auto ").parse2("03/05/2024")));
		assertEquals("2024-03-05 00:00", text(new ConfiguredDateParser(null).parse2("03/05/2024")));
		// A configured pattern that fails still leaves the general formats.
		assertEquals("2024-03-05 00:00", text(new ConfiguredDateParser("yyyy.MM.dd").parse2("5-Mar-2024")));
	}
}
