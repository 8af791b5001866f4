package app.reports.summary;

import java.math.BigDecimal;

/**
 * Reads trading volumes as quote sites show them: "35,400", or abbreviated as "1.2M" (also K
 * and B).
 */
public class VolumeParser {

	/**
	 * @return the volume, or Long.MIN_VALUE (no volume) for text such as "" or "-"
	 */
	public static long parse(String text) {
		String s = text.trim().replace(",", "");
		long factor = 1;
		if (s.endsWith("K")) {
			factor = 1000L;
		} else if (s.endsWith("M")) {
			factor = 1000L * 1000;
		} else if (s.endsWith("B")) {
			factor = 1000L * 1000 * 1000;
		}
		if (factor != 1) {
			s = s.substring(0, s.length() - 1);
		}
		try {
			return new BigDecimal(s).multiply(BigDecimal.valueOf(factor)).longValue();
		} catch (NumberFormatException ex) {
			return Long.MIN_VALUE;
		}
	}
}
