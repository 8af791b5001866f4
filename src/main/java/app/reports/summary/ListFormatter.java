package app.reports.summary;

import java.util.List;

/**
 * Formats lists for log messages.
 */
public class ListFormatter {

	/**
	 * @return the items joined by ", ", e.g. "A, B"
	 */
	public static String format(List<String> items) {
		return String.join(", ", items);
	}
}
