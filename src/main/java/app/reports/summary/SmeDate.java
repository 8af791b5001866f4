/*
 * A calendar day paired with a time of day. addDays and subtractDays keep the time, and atTime
 * keeps the day. toDate joins the day and time and places them in Zone.DEFAULT's zone to get an
 * instant.
 */
package app.reports.summary;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Date;

/**
 * A calendar day with a time of day in the default zone; the no-argument constructor gives today at
 * midnight.
 */
public class SmeDate extends CalendarDate
{
    private final LocalTime time;

    public SmeDate()
    {
        this(LocalDate.now(Zone.DEFAULT.toZoneId()), LocalTime.MIDNIGHT);
    }

    public SmeDate(LocalDate date, LocalTime time)
    {
        super(date);
        this.time = time;
    }

    public SmeDate addDays(int days)
    {
        return new SmeDate(toLocalDate().plusDays(days), time);
    }

    public SmeDate subtractDays(int days)
    {
        return new SmeDate(toLocalDate().minusDays(days), time);
    }

    public SmeDate atTime(int hours, int minutes, int seconds, int millis)
    {
        // Millis become nanoseconds, so 250 ms gives 250,000,000 ns; LocalTime.of rejects anything
        // out of range, such as 1000 ms or hour 24.
        return new SmeDate(toLocalDate(), LocalTime.of(hours, minutes, seconds, millis * 1000000));
    }

    public Date toDate()
    {
        return Date.from(toLocalDate().atTime(time).atZone(Zone.DEFAULT.toZoneId()).toInstant());
    }
}
