package app.reports.summary;

/** Null-safe comparison helpers for sorting */
public class Comparisons {
	/** Compares two values; null sorts before any value, and two nulls are equal */
	public static <T extends Comparable<? super T>> int compare(final T v1, final T v2) {
		if (v1 == null) {
			return v2 == null ? 0 : -1;
		}
		return v2 == null ? 1 : v1.compareTo(v2);
	}
}
