// Part of the stand-in for the quote sites; see QuoteStub.java and README, "Stand-ins".
package quotes;

import java.io.IOException;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Yahoo Finance's quotes.csv?s=SYM+SYM&f=CODES: one CSV line per symbol asked, one column per field
 * code in f (a letter and an optional digit), texts quoted. A code it doesn't know gives N/A, and so
 * does every column but the symbol for an unknown symbol. A renamed ticker's row says so in e1.
 */
class YahooQuotesRoute implements Route {

	static final Map<String, Function<LiveQuoteData.Row, String>> FIELDS = Map.ofEntries(
		Map.entry("s", r -> quoted(r.symbol())),
		Map.entry("n", r -> quoted(r.name())),
		Map.entry("x", r -> quoted(r.exchange())),
		Map.entry("l1", r -> num(r.last())),
		Map.entry("d1", r -> quoted(r.time().format(DateTimeFormatter.ofPattern("M/d/yyyy")))),
		Map.entry("t1", r -> quoted(time(r))),
		Map.entry("k1", r -> quoted(time(r) + " - <b>" + num(r.last()) + "</b>")),
		Map.entry("c1", r -> String.format(Locale.US, "%+.2f", r.change())),
		Map.entry("c6", r -> quoted(String.format(Locale.US, "%+.2f", r.change()))),
		Map.entry("p2", r -> quoted(String.format(Locale.US, "%+.2f%%", r.changePercent()))),
		Map.entry("v", r -> String.valueOf(r.volume())),
		Map.entry("p", r -> num(r.previousClose())),
		Map.entry("o", r -> num(r.open())),
		Map.entry("h", r -> num(r.high())),
		Map.entry("g", r -> num(r.low())),
		Map.entry("b", r -> num(r.bid())),
		Map.entry("a", r -> num(r.ask())),
		// sizes come with thousands separators and unquoted, as the site gives them
		Map.entry("b6", r -> String.format(Locale.US, "%,d", r.bidSize())),
		Map.entry("a5", r -> String.format(Locale.US, "%,d", r.askSize())),
		Map.entry("k3", r -> String.format(Locale.US, "%,d", r.lastSize())),
		Map.entry("e1", r -> r.renamedTo().isEmpty() ? "N/A"
			: quoted("Ticker symbol has changed to: <a href=/q?s=" + r.renamedTo() + ">" + r.renamedTo() + "</a>")));

	@Override
	public boolean matches(String host, String path) {
		return host.equals("download.finance.yahoo.com") && path.equals("/d/quotes.csv");
	}

	@Override
	public Reply answer(Query query, PriceData prices) throws IOException {
		Map<String, LiveQuoteData.Row> rows = LiveQuoteData.load();
		StringBuilder csv = new StringBuilder();
		for (String symbol : query.param("s").split("[ +,]+")) {
			LiveQuoteData.Row r = rows.get(symbol);
			Matcher code = Pattern.compile("[a-z][0-9]?").matcher(query.param("f"));
			String sep = "";
			while (code.find()) {
				Function<LiveQuoteData.Row, String> field = FIELDS.get(code.group());
				csv.append(sep).append(code.group().equals("s") ? quoted(symbol) : r == null || field == null ? "N/A" : field.apply(r));
				sep = ",";
			}
			csv.append("\r\n");
		}
		return new Reply(200, "application/octet-stream", csv.toString());
	}

	static String quoted(String text) {
		return '"' + text + '"';
	}

	static String num(double value) {
		return String.format(Locale.US, "%.2f", value);
	}

	static String time(LiveQuoteData.Row r) {
		return r.time().format(DateTimeFormatter.ofPattern("h:mma", Locale.US)).toLowerCase(Locale.US);
	}
}
