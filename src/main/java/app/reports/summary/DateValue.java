package app.reports.summary;

import java.time.LocalDate;
import java.util.Date;

/**
 * A calendar day taken from a java.util.Date in the default zone.
 */
public class DateValue extends CalendarDate {

	public DateValue(Date date) {
		this(DateUtils.toLocalDate(date));
	}

	public DateValue(LocalDate date) {
		super(date);
	}

	public Date toDate() {
		return DateUtils.toDate(toLocalDate());
	}
}
