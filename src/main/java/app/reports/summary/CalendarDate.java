/*
 * Wraps a LocalDate and answers the DateFields getters straight from it. DateDifference.ofDates
 * counts whole days between two instances, and DateValue extends it for java.util.Date.
 */
package app.reports.summary;

import java.time.LocalDate;

/**
 * A day of the calendar, without a time.
 */
public class CalendarDate implements DateFields {

	private final LocalDate date;

	public CalendarDate(LocalDate date) {
		this.date= date;
	}

	public LocalDate toLocalDate() {
		return date;
	}

	@Override
	public int getYear() {
		return date.getYear();
	}

	@Override
	public int getMonth() {
		return date.getMonthValue();
	}

	@Override
	public int getDayOfMonth() {
		return date.getDayOfMonth();
	}

	@Override
	public int getDayOfWeek() {
		return date.getDayOfWeek().getValue();
	}
}
