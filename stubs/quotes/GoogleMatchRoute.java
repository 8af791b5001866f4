// Part of the stand-in for the quote sites; see QuoteStub.java and README, "Stand-ins".
package quotes;

import java.io.IOException;
import java.util.StringJoiner;

import static quotes.SymbolData.json;

/**
 * Google Finance's symbol match: the securities of symbols.csv matching q, as
 * {"matches":[{"t":symbol,"n":name,"e":exchange},..]}.
 */
class GoogleMatchRoute implements Route {

	@Override
	public boolean matches(String host, String path) {
		return host.equals("www.google.com") && path.equals("/finance/match");
	}

	@Override
	public Reply answer(Query query, PriceData prices) throws IOException {
		StringJoiner matches = new StringJoiner(",", "[", "]");
		for (SymbolData.Security s : SymbolData.matching(query.param("q") == null ? "" : query.param("q")))
			matches.add("{\"t\":" + json(s.symbol()) + ",\"n\":" + json(s.name()) + ",\"e\":" + json(s.exchDisp()) + "}");
		return new Reply(200, "application/json", "{\"matches\":" + matches + "}");
	}
}
