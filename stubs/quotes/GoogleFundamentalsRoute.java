// Part of the stand-in for the quote sites; see QuoteStub.java and README, "Stand-ins".
package quotes;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;
import java.util.StringJoiner;

/**
 * Google Finance's company data, finance?output=json&q=SYM,SYM, from fundamentals.csv: a JSON
 * array behind "// " with one object per known symbol, its figures as strings under Google's keys
 * (market cap, shares and average volume abbreviated as "2.45B"). Unknown symbols are left out;
 * with none known the answer is 400.
 */
class GoogleFundamentalsRoute implements Route {

	static final Map<String, String> KEYS = Map.ofEntries(Map.entry("t", "symbol"), Map.entry("e", "stockExchange"),
		Map.entry("name", "name"), Map.entry("l", "lastTrade"), Map.entry("lo52", "weeks52Low"),
		Map.entry("hi52", "weeks52High"), Map.entry("eps", "earningsPerShare"), Map.entry("pe", "peRatio"),
		Map.entry("beta", "beta"), Map.entry("mc", "marketCap"), Map.entry("shares", "sharesOutstanding"),
		Map.entry("div", "dividendPerShare"), Map.entry("yld", "dividendYield"));

	@Override
	public boolean matches(String host, String path) {
		return host.equals("www.google.com") && path.equals("/finance");
	}

	@Override
	public Reply answer(Query query, PriceData prices) throws IOException {
		Map<String, Map<String, String>> rows = FundamentalsData.load();
		StringJoiner companies = new StringJoiner(",\n", "// [\n", "\n]\n");
		int known = 0;
		for (String symbol : query.param("q").split(",")) {
			Map<String, String> r = rows.get(symbol.replaceFirst("^.*:", "").toUpperCase());
			if (r == null)
				continue;
			StringJoiner company = new StringJoiner(",", "{", "}");
			KEYS.forEach((key, column) -> company.add('"' + key + "\":\"" + r.get(column) + '"'));
			company.add("\"avvo\":\"" + abbreviated(Long.parseLong(r.get("average3MonthVolume"))) + '"');
			companies.add(company.toString());
			known++;
		}
		if (known == 0)
			return new Reply(400, "text/html", "<html><body>Bad Request</body></html>");
		return new Reply(200, "application/json", companies.toString());
	}

	static String abbreviated(long n) {
		return n >= 1_000_000 ? String.format(Locale.US, "%.2fM", n / 1e6) : String.valueOf(n);
	}
}
