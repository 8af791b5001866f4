/*
 * Wraps a LocalTime so DateDifference.ofTimes can count whole seconds between two instances.
 */
package app.reports.summary;

import java.time.LocalTime;

/**
 * A time of day.
 */
public class ClockTime {

	private final LocalTime time;

	public ClockTime(LocalTime time) {
		this.time= time;
	}

	public LocalTime toLocalTime() {
		return time;
	}
}
