package app.reports.summary;

import java.time.LocalDate;
import java.time.ZoneId;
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

	/**
	 * The calendar day of the date in the default time zone.
	 */
	public static LocalDate toLocalDate(Date date) {
		return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
	}

	/**
	 * Midnight at the start of the day in the default time zone.
	 */
	public static Date toDate(LocalDate day) {
		return Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
	}
}
