package app.reports.summary;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * Reads character streams whole.
 */
public class ReaderUtil {

	/**
	 * Reads to the end of the stream; line breaks are kept.
	 */
	public static String readAll(BufferedReader in) throws IOException {
		StringBuilder sb = new StringBuilder();
		char[] buf = new char[4096];
		int n;
		while ((n = in.read(buf)) != -1) {
			sb.append(buf, 0, n);
		}
		return sb.toString();
	}
}
