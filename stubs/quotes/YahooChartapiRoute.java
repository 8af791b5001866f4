// Part of the stand-in for the quote sites; see QuoteStub.java and README, "Stand-ins".
package quotes;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Yahoo! Finance's ChartAPI, /instrument/1.0/SYMBOL/chartdata;type=quote;range=Nd/csv: the
 * symbol's days of the last N days up to today, oldest first, after key:value lines. An unknown
 * symbol gets an error id and message instead of rows.
 */
class YahooChartapiRoute implements Route {

	static final Pattern PATH = Pattern.compile("/instrument/1\\.0/([^/]+)/chartdata;type=quote;range=(\\d+)d/csv");

	@Override
	public boolean matches(String host, String path) {
		return host.equals("chartapi.finance.yahoo.com") && PATH.matcher(path).matches();
	}

	@Override
	public Reply answer(Query query, PriceData prices) {
		Matcher m = PATH.matcher(query.path);
		m.matches();
		String symbol = m.group(1);
		StringBuilder text = new StringBuilder("uri:" + query.path + "\n");
		if (!prices.knows(symbol))
			return new Reply(200, "text/plain", text.append("errorid:2\nerrormessage:No such ticker: ").append(symbol).append('\n').toString());
		text.append("ticker:").append(symbol.toLowerCase()).append("\nunit:DAY\nvalues:Date,close,high,low,open,volume\n");
		LocalDate today = LocalDate.now();
		for (PriceData.Day d : prices.between(symbol, today.minusDays(Long.parseLong(m.group(2)) - 1), today)) {
			text.append(d.date().format(DateTimeFormatter.BASIC_ISO_DATE)).append(',').append(d.close()).append(',').append(d.high())
				.append(',').append(d.low()).append(',').append(d.open()).append(',').append(d.volume()).append('\n');
		}
		return new Reply(200, "text/plain", text.toString());
	}
}
