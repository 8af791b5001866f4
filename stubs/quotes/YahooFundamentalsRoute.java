// Part of the stand-in for the quote sites; see QuoteStub.java and README, "Stand-ins".
package quotes;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Yahoo Finance's quotes.csv?s=SYM+SYM&f=CODES for the fundamentals field codes, from
 * fundamentals.csv: one line per symbol asked, one column per code, texts quoted, float shares
 * with unquoted thousands separators as the site gave them. An unknown symbol gets N/A in every
 * column but the symbols and the error. It claims only requests whose every code it serves, so the
 * live quotes' request on the same page goes to their route.
 */
class YahooFundamentalsRoute implements Route {

	static final Pattern CODE = Pattern.compile("[a-z][0-9]?");

	static final Map<String, Function<Map<String, String>, String>> FIELDS = Map.ofEntries(
		Map.entry("w", r -> quoted(r.get("weeks52Low") + " - " + r.get("weeks52High"))),
		Map.entry("a2", r -> r.get("average3MonthVolume")),
		Map.entry("e", r -> r.get("earningsPerShare")),
		Map.entry("r", r -> r.get("peRatio")),
		Map.entry("s7", r -> r.get("shortRatio")),
		Map.entry("r1", r -> quoted(r.get("dividendPayDate"))),
		Map.entry("q", r -> quoted(r.get("exDividendDate"))),
		Map.entry("d", r -> r.get("dividendPerShare")),
		Map.entry("y", r -> r.get("dividendYield")),
		Map.entry("j1", r -> r.get("marketCap")),
		Map.entry("t8", r -> r.get("oneYearTargetPrice")),
		Map.entry("e7", r -> r.get("epsEstimateCurrentYear")),
		Map.entry("e8", r -> r.get("epsEstimateNextYear")),
		Map.entry("e9", r -> r.get("epsEstimateNextQuarter")),
		Map.entry("r6", r -> r.get("pricePerEPSEstimateCurrentYear")),
		Map.entry("r7", r -> r.get("pricePerEPSEstimateNextYear")),
		Map.entry("r5", r -> r.get("pegRatio")),
		Map.entry("b4", r -> r.get("bookValue")),
		Map.entry("p6", r -> r.get("pricePerBook")),
		Map.entry("p5", r -> r.get("pricePerSales")),
		Map.entry("j4", r -> r.get("ebitda")),
		Map.entry("m3", r -> r.get("movingAve50Days")),
		Map.entry("m4", r -> r.get("movingAve200Days")),
		Map.entry("x", r -> quoted(r.get("stockExchange"))),
		Map.entry("e1", r -> "N/A"),
		Map.entry("l1", r -> r.get("lastTrade")),
		Map.entry("p", r -> r.get("previousClose")),
		Map.entry("n", r -> quoted(r.get("name"))),
		Map.entry("f6", r -> String.format(Locale.US, "%,d", Long.parseLong(r.get("floatShares")))));

	@Override
	public boolean matches(String host, String path) {
		return host.equals("download.finance.yahoo.com") && path.equals("/d/quotes.csv");
	}

	@Override
	public boolean claims(Query query) {
		if (!matches(query.host, query.path) || query.param("f") == null)
			return false;
		Matcher code = CODE.matcher(query.param("f"));
		while (code.find()) {
			if (!code.group().equals("s") && !FIELDS.containsKey(code.group()))
				return false;
		}
		return true;
	}

	@Override
	public Reply answer(Query query, PriceData prices) throws IOException {
		Map<String, Map<String, String>> rows = FundamentalsData.load();
		StringBuilder csv = new StringBuilder();
		for (String symbol : query.param("s").split("[ +,]+")) {
			Map<String, String> r = rows.get(symbol);
			Matcher code = CODE.matcher(query.param("f"));
			String sep = "";
			while (code.find()) {
				String value;
				if (code.group().equals("s"))
					value = quoted(symbol);
				else if (r != null)
					value = FIELDS.get(code.group()).apply(r);
				else if (code.group().equals("e1"))
					value = quoted("No such ticker symbol.");
				else
					value = code.group().equals("w") ? quoted("N/A - N/A") : "N/A";
				csv.append(sep).append(value);
				sep = ",";
			}
			csv.append("\r\n");
		}
		return new Reply(200, "application/octet-stream", csv.toString());
	}

	static String quoted(String text) {
		return '"' + text + '"';
	}
}
