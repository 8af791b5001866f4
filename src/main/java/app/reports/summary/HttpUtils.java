package app.reports.summary;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * URL building and encoding for the quote requests, and the user agent they send.
 */
public class HttpUtils {

	private static final String USER_AGENT= "Mozilla/5.0 (X11; Linux x86_64; rv:115.0) Gecko/20100101 Firefox/115.0";

	/**
	 * The path may carry a query, e.g. "/finance/info?q=IBM".
	 */
	public static URL buildUrl(String protocol, String host, String path) {
		try {
			return new URL(protocol, host, path);
		} catch (MalformedURLException ex) {
			throw new IllegalArgumentException("Bad URL: " + protocol + "://" + host + path, ex);
		}
	}

	/**
	 * Encodes text for a query parameter in UTF-8, e.g. "A,B" gives "A%2CB".
	 */
	public static String encode(String text) {
		return URLEncoder.encode(text, StandardCharsets.UTF_8);
	}

	public static String getUserAgent() {
		return USER_AGENT;
	}
}
