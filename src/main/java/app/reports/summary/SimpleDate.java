/*
 * A calendar day held by DateValue that defaults to today in Zone.DEFAULT's zone and compares days
 * strictly.
 */
package app.reports.summary;

import java.time.LocalDate;

/**
 * A calendar day; the no-argument constructor gives today.
 */
public class SimpleDate extends DateValue {

	public SimpleDate() {
		this(LocalDate.now(Zone.DEFAULT.toZoneId()));
	}

	public SimpleDate(LocalDate date) {
		super(date);
	}

	/**
	 * Strict: the same day gives false here and in isBefore.
	 */
	public boolean isAfter(SimpleDate other) {
		return toLocalDate().isAfter(other.toLocalDate());
	}

	public boolean isBefore(SimpleDate other) {
		return toLocalDate().isBefore(other.toLocalDate());
	}
}
