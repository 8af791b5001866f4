// Part of the stand-in for the quote sites; see QuoteStub.java and README, "Stand-ins".
package quotes;

import java.io.IOException;
import java.util.StringJoiner;

import static quotes.SymbolData.json;

/**
 * Yahoo's symbol autocomplete: the securities of symbols.csv matching query, as
 * {"ResultSet":{"Query":..,"Result":[..]}} on one line, wrapped in the JSONP callback asked for.
 */
class YahooAutocompleteRoute implements Route {

	@Override
	public boolean matches(String host, String path) {
		return host.equals("d.yimg.com") && path.equals("/aq/autoc");
	}

	@Override
	public Reply answer(Query query, PriceData prices) throws IOException {
		String text = query.param("query") == null ? "" : query.param("query");
		StringJoiner result = new StringJoiner(",", "[", "]");
		for (SymbolData.Security s : SymbolData.matching(text)) {
			result.add("{\"symbol\":" + json(s.symbol()) + ",\"name\":" + json(s.name()) + ",\"exch\":" + json(s.exch())
				+ ",\"type\":" + json(s.type()) + ",\"exchDisp\":" + json(s.exchDisp()) + ",\"typeDisp\":" + json(s.typeDisp()) + "}");
		}
		String body = "{\"ResultSet\":{\"Query\":" + json(text) + ",\"Result\":" + result + "}}";
		String callback = query.param("callback");
		return new Reply(200, "text/javascript", callback == null ? body : callback + "(" + body + ")");
	}
}
