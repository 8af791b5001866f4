package app.reports.summary;

import java.time.temporal.ChronoUnit;

/**
 * The signed distance from one date or time to a later one: whole days between dates, whole
 * seconds between times.
 */
public final class DateDifference {

	private final int amount;

	private DateDifference(long amount) {
		this.amount= Math.toIntExact(amount);
	}

	public static DateDifference ofDates(CalendarDate from, CalendarDate to) {
		return new DateDifference(ChronoUnit.DAYS.between(from.toLocalDate(), to.toLocalDate()));
	}

	public static DateDifference ofTimes(ClockTime from, ClockTime to) {
		return new DateDifference(ChronoUnit.SECONDS.between(from.toLocalTime(), to.toLocalTime()));
	}

	public int getAmount() {
		return amount;
	}
}
