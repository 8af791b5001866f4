package app.reports.summary;

import java.util.Date;

/**
 * Date arithmetic on java.util.Date.
 */
public class DateUtils {

	private static final double MILLIS_PER_DAY= 24 * 60 * 60 * 1000;

	/**
	 * Whole days from start to end, negative when end comes first; rounded, so a daylight saving
	 * change in between does not lose a day.
	 */
	public static int daysBetween(Date start, Date end) {
		return (int) Math.round((end.getTime() - start.getTime()) / MILLIS_PER_DAY);
	}
}
