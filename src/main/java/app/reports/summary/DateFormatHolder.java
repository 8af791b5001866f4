package app.reports.summary;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * A SimpleDateFormat for one pattern, one instance per thread, since SimpleDateFormat is not
 * thread-safe.
 */
public class DateFormatHolder extends ThreadLocal<DateFormat> {

	private final String pattern;

	public DateFormatHolder(String pattern) {
		this.pattern= pattern;
	}

	@Override
	protected DateFormat initialValue() {
		return new SimpleDateFormat(pattern);
	}
}
