// Part of the stand-in for the quote sites; see QuoteStub.java and README, "Stand-ins".
package quotes;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The site, path and decoded query parameters of one request.
 */
class Query {

	final String host;
	final String path;
	final Map<String, String> params = new HashMap<>();

	Query(String host, String path, String rawQuery) {
		this.host = host;
		this.path = path;
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				int eq = pair.indexOf('=');
				String name = eq < 0 ? pair : pair.substring(0, eq);
				String value = eq < 0 ? "" : pair.substring(eq + 1);
				params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
			}
		}
	}

	/** The parameter's value, or null when the request has none. */
	String param(String name) {
		return params.get(name);
	}
}
