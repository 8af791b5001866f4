/*
 * Checks DateUtil day arithmetic, month and day comparisons, null ordering, day differences and
 * weekend handling on dates built in the app's default zone.
 */
package com.norlanix.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.util.Date;

import org.junit.jupiter.api.Test;

import app.reports.summary.CalendarDate;
import app.reports.summary.Moment;
import app.reports.summary.Zone;

class DateUtilTest {

	private static Date date(int year, int month, int day) {
		// Noon in Zone.DEFAULT keeps each instant well away from midnight, so converting it back
		// in that zone keeps the same calendar day.
		return Date.from(LocalDate.of(year, month, day).atTime(12, 0).atZone(Zone.DEFAULT.toZoneId()).toInstant());
	}

	@Test
	void addsAndSubtractsDays() {
		// 2024 is a leap year, so 28 February plus 2 days passes 29 February and lands on 1 March.
		// getMonth counts from 1.
		Moment moved = DateUtil.addDays(date(2024, 2, 28), 2);
		assertEquals(3, moved.getMonth());
		assertEquals(1, moved.getDayOfMonth());
		// Going back one day from 1 January crosses into 31 December 2023.
		Moment back = DateUtil.subtractDays(date(2024, 1, 1), 1);
		assertEquals(2023, back.getYear());
		assertEquals(31, back.getDayOfMonth());
	}

	@Test
	void sameMonthAndSameDay() {
		assertTrue(DateUtil.isSameMonth(date(2024, 3, 1), date(2024, 3, 31)));
		assertFalse(DateUtil.isSameMonth(date(2024, 3, 1), date(2023, 3, 1)));
		assertTrue(DateUtil.isSameDay(date(2024, 3, 5), date(2024, 3, 5)));
		assertFalse(DateUtil.isSameDay(date(2024, 3, 5), date(2024, 4, 5)));
	}

	@Test
	void yearMonthComparisonsPutNullFirst() {
		// These comparisons look at year and month only, so 31 March counts as on or before 1
		// March.
		assertTrue(DateUtil.isOnOrBefore(date(2024, 3, 31), date(2024, 3, 1)));
		assertTrue(DateUtil.isAfter(date(2024, 4, 1), date(2024, 3, 31)));
		assertTrue(DateUtil.isBefore(date(2023, 12, 31), date(2024, 1, 1)));
		assertFalse(DateUtil.isOnOrAfter(date(2023, 12, 31), date(2024, 1, 1)));
		// Null compares equal to null and sorts before any date.
		assertEquals(0, DateUtil.compareDates(null, null));
		assertTrue(DateUtil.isOnOrBefore(null, date(2024, 1, 1)));
		assertTrue(DateUtil.isAfter(date(2024, 1, 1), null));
	}

	@Test
	void dayDifferenceOfTwoDates() {
		CalendarDate first = new CalendarDate(LocalDate.of(2024, 2, 1));
		CalendarDate later = new CalendarDate(LocalDate.of(2024, 3, 1));
		// The result counts days from the first date to the second. February 2024 has 29 days, so
		// the result is 29, and -29 the other way round.
		assertEquals(29, DateUtil.compare(first, later));
		assertEquals(-29, DateUtil.compare(later, first));
	}

	@Test
	void weekendAndNextBusinessDay() {
		// Adding zero days only turns the Date into a Moment; 9 March 2024 is a Saturday.
		Moment saturday = DateUtil.addDays(date(2024, 3, 9), 0);
		assertTrue(DateUtil.isWeekend(saturday));
		assertFalse(DateUtil.isWeekend(DateUtil.addDays(date(2024, 3, 8), 0)));
		Moment monday = DateUtil.nextBusinessDay(saturday);
		assertEquals(11, monday.getDayOfMonth());
		// The next business day after Saturday 9 March is Monday 11 March, and Monday counts as
		// day 1.
		assertEquals(1, monday.getDayOfWeek());
	}
}
