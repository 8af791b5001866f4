package app.reports.summary;

/**
 * The calendar fields of a date: month 1 to 12, day of week 1 (Monday) to 7 (Sunday).
 */
public interface DateFields {

	int getYear();

	int getMonth();

	int getDayOfMonth();

	int getDayOfWeek();
}
