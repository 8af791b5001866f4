// Part of the stand-in for the quote sites; see QuoteStub.java and README, "Stand-ins".
package quotes;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

/**
 * Google Finance's historical prices as CSV: the symbol q's days from startdate to enddate, newest
 * first, after a byte order mark. An unknown symbol gets 400.
 */
class GoogleCsvRoute implements Route {

	static final DateTimeFormatter QUERY_DATE = DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US);
	static final DateTimeFormatter ROW_DATE = DateTimeFormatter.ofPattern("d-MMM-yy", Locale.US);

	@Override
	public boolean matches(String host, String path) {
		return host.equals("www.google.com") && path.equals("/finance/historical");
	}

	@Override
	public Reply answer(Query query, PriceData prices) {
		String symbol = query.param("q");
		if (!prices.knows(symbol))
			return new Reply(400, "text/html", "<html><body>Bad Request</body></html>");
		List<PriceData.Day> days = prices.between(symbol, LocalDate.parse(query.param("startdate"), QUERY_DATE),
			LocalDate.parse(query.param("enddate"), QUERY_DATE));
		StringBuilder csv = new StringBuilder("\uFEFFDate,Open,High,Low,Close,Volume\n");
		for (int i = days.size() - 1; i >= 0; i--) {
			PriceData.Day d = days.get(i);
			csv.append(d.date().format(ROW_DATE)).append(',').append(d.open()).append(',').append(d.high()).append(',')
				.append(d.low()).append(',').append(d.close()).append(',').append(d.volume()).append('\n');
		}
		return new Reply(200, "text/csv", csv.toString());
	}
}
