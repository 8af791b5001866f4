/*
 * Wraps a ZonedDateTime in the zone that Zone.DEFAULT gives and reads its date fields for
 * DateFields. plusDays and minusDays return new Moment objects and leave this one unchanged.
 */
package app.reports.summary;

import java.time.Instant;
import java.time.ZonedDateTime;

/**
 * A point in time, read in the default zone.
 */
public class Moment implements DateFields {

	private final ZonedDateTime dateTime;

	public Moment() {
		this(System.currentTimeMillis());
	}

	public Moment(long epochMillis) {
		this(Instant.ofEpochMilli(epochMillis).atZone(Zone.DEFAULT.toZoneId()));
	}

	private Moment(ZonedDateTime dateTime) {
		this.dateTime= dateTime;
	}

	public Moment plusDays(int days) {
		return new Moment(dateTime.plusDays(days));
	}

	public Moment minusDays(int days) {
		return new Moment(dateTime.minusDays(days));
	}

	@Override
	public int getYear() {
		return dateTime.getYear();
	}

	@Override
	public int getMonth() {
		return dateTime.getMonthValue();
	}

	@Override
	public int getDayOfMonth() {
		return dateTime.getDayOfMonth();
	}

	@Override
	public int getDayOfWeek() {
		// Uses ISO numbering, where Monday is 1 and Sunday is 7; getMonth likewise runs from 1 to
		// 12.
		return dateTime.getDayOfWeek().getValue();
	}
}
