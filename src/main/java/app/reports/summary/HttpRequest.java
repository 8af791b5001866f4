package app.reports.summary;

import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One GET request: the URL, the timeouts in milliseconds (0 waits for ever), the user agent and
 * extra headers.
 */
public class HttpRequest {

	private final URL url;
	private int connectTimeout;
	private int readTimeout;
	private String userAgent;
	private final Map<String, String> headers= new LinkedHashMap<String, String>();

	public HttpRequest(URL url) {
		this.url= url;
	}

	public URL getUrl() {
		return url;
	}

	public int getConnectTimeout() {
		return connectTimeout;
	}

	public void setConnectTimeout(int millis) {
		connectTimeout= millis;
	}

	public int getReadTimeout() {
		return readTimeout;
	}

	public void setReadTimeout(int millis) {
		readTimeout= millis;
	}

	/**
	 * The socket timeout is the read timeout.
	 */
	public void setSoTimeout(int millis) {
		readTimeout= millis;
	}

	public String getUserAgent() {
		return userAgent;
	}

	public void setUserAgent(String userAgent) {
		this.userAgent= userAgent;
	}

	public Map<String, String> getHeaders() {
		return headers;
	}

	public void setHeader(String name, String value) {
		headers.put(name, value);
	}
}
