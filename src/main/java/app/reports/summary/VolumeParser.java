package app.reports.summary;

import com.norlanix.base.Money;

/**
 * Reads trading volumes as quote sites show them: "35,400", or abbreviated as "1.2M" (also K
 * and B).
 */
public class VolumeParser {

	/**
	 * @return the volume, or Long.MIN_VALUE (no volume) for text such as "" or "-"
	 */
	public static long parse(String text) {
		try {
			Money volume = AbbreviatedNumber.parse(text);
			return volume == Money.NOT_AVAILABLE ? Long.MIN_VALUE : volume.toLong();
		} catch (NumberFormatException ex) {
			return Long.MIN_VALUE;
		}
	}
}
