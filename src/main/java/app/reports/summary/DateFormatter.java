package app.reports.summary;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads calendar days in one pattern and locale. Immutable, so one instance may be shared by
 * threads.
 */
public final class DateFormatter {

    private final String pattern;
    private final Locale locale;

    DateFormatter(String pattern, Locale locale) {
        this.pattern = pattern;
        this.locale = locale;
    }

    /**
     * The same pattern in another locale (month names are read in its language).
     */
    public DateFormatter withLocale(Locale locale) {
        return new DateFormatter(pattern, locale);
    }

    /**
     * The whole text must match the pattern. A "yy" year of two digits falls within 80 years
     * before and 20 after today; more digits are taken as the year itself.
     */
    public SimpleDate parse(String text) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(pattern, locale);
        format.setLenient(false);
        format.setTimeZone(TimeZone.getTimeZone(Zone.DEFAULT.toZoneId()));
        ParsePosition position = new ParsePosition(0);
        Date date = format.parse(text, position);
        if (date == null || position.getIndex() != text.length()) {
            throw new ParseException("'" + text + "' does not match " + pattern, position.getErrorIndex());
        }
        return new SimpleDate(new DateValue(date).toLocalDate());
    }
}
