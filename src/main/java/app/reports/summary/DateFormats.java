package app.reports.summary;

import java.util.Locale;

/**
 * Hands out date formatters by pattern.
 */
public final class DateFormats {

    private DateFormats() {
    }

    /**
     * A formatter for a java.text.SimpleDateFormat pattern, in the default locale.
     */
    public static DateFormatter forPattern(String pattern) {
        return new DateFormatter(pattern, Locale.getDefault());
    }
}
