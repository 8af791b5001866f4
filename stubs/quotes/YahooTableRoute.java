// Part of the stand-in for the quote sites; see QuoteStub.java and README, "Stand-ins".
package quotes;

import java.time.LocalDate;
import java.util.List;

/**
 * Yahoo! Finance's table.csv: the symbol s's days from a/b/c to d/e/f (month from 0, day, year),
 * newest first, with the adjusted close last. An unknown symbol gets 404.
 */
class YahooTableRoute implements Route {

	@Override
	public boolean matches(String host, String path) {
		return host.equals("ichart.finance.yahoo.com") && path.equals("/table.csv");
	}

	@Override
	public Reply answer(Query query, PriceData prices) {
		String symbol = query.param("s");
		if (!prices.knows(symbol))
			return new Reply(404, "text/html", "<html><body>Sorry, the page you requested was not found.</body></html>");
		List<PriceData.Day> days = prices.between(symbol, day(query, "c", "a", "b"), day(query, "f", "d", "e"));
		StringBuilder csv = new StringBuilder("Date,Open,High,Low,Close,Volume,Adj Close\n");
		for (int i = days.size() - 1; i >= 0; i--) {
			PriceData.Day d = days.get(i);
			csv.append(d.date()).append(',').append(d.open()).append(',').append(d.high()).append(',').append(d.low()).append(',')
				.append(d.close()).append(',').append(d.volume()).append(',').append(d.adjClose()).append('\n');
		}
		return new Reply(200, "text/csv", csv.toString());
	}

	static LocalDate day(Query query, String year, String month, String day) {
		return LocalDate.of(Integer.parseInt(query.param(year)), Integer.parseInt(query.param(month)) + 1, Integer.parseInt(query.param(day)));
	}
}
