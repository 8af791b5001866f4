// Part of the stand-in for the quote sites; see QuoteStub.java and README, "Stand-ins".
package quotes;

import java.io.IOException;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;

/**
 * Google Finance's live quotes, finance/info?q=EX:SYM,SYM: a JSON array after a "// " line, one
 * object per known symbol with the keys id, t, e, l, lt, c, cp, op, hi, lo and vo. Unknown
 * symbols are left out; when none is known the site answers 400.
 */
class GoogleInfoRoute implements Route {

	@Override
	public boolean matches(String host, String path) {
		return host.equals("www.google.com") && path.equals("/finance/info");
	}

	@Override
	public Reply answer(Query query, PriceData prices) throws IOException {
		Map<String, LiveQuoteData.Row> rows = LiveQuoteData.load();
		StringBuilder json = new StringBuilder();
		for (String asked : query.param("q").split(",")) {
			LiveQuoteData.Row r = rows.get(asked.substring(asked.indexOf(':') + 1));
			if (r == null)
				continue;
			json.append(json.length() == 0 ? "\n// [\n{" : "\n,{")
				.append(String.format(Locale.US, "\"id\": \"%d\", \"t\": \"%s\", \"e\": \"%s\", \"l\": \"%,.2f\", "
					+ "\"lt\": \"%s\", \"c\": \"%+.2f\", \"cp\": \"%.2f\", \"op\": \"%,.2f\", \"hi\": \"%,.2f\", "
					+ "\"lo\": \"%,.2f\", \"vo\": \"%s\"}", 7000 + r.line(), r.symbol(), r.exchange(), r.last(),
					r.time().format(DateTimeFormatter.ofPattern("MMM d, h:mma z", Locale.US)), r.change(),
					r.changePercent(), r.open(), r.high(), r.low(), volume(r.volume())));
		}
		if (json.length() == 0)
			return new Reply(400, "text/html", "httpserver.cc: Response Code 400\n");
		return new Reply(200, "text/plain", json.append("\n]\n").toString());
	}

	/** Volumes as the site shows them: "1.25M" from a million up, else "35,400". */
	static String volume(long v) {
		return v >= 1_000_000 ? String.format(Locale.US, "%.2fM", v / 1e6) : String.format(Locale.US, "%,d", v);
	}
}
