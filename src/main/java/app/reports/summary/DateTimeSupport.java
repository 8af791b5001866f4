package app.reports.summary;

import java.time.LocalDate;
import java.time.LocalTime;

import org.eclipse.swt.widgets.DateTime;

/**
 * Moves days between SmeDate and an SWT date picker, whose months count from 0.
 */
public class DateTimeSupport
{
    public static SmeDate getDate(DateTime picker)
    {
        return new SmeDate(LocalDate.of(picker.getYear(), picker.getMonth() + 1, picker.getDay()), LocalTime.MIDNIGHT);
    }

    public static void setDate(SmeDate date, DateTime picker)
    {
        picker.setDate(date.getYear(), date.getMonth() - 1, date.getDayOfMonth());
    }
}
