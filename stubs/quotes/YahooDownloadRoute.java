// Part of the stand-in for the quote sites; see QuoteStub.java and README, "Stand-ins".
package quotes;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;

/**
 * Yahoo! Finance's history download, /v7/finance/download/SYMBOL: the days from period1 up to
 * period2 (UTC seconds, period2 left out), oldest first, with the adjusted close before the
 * volume. An unknown symbol gets 404 and a JSON error.
 */
class YahooDownloadRoute implements Route {

	@Override
	public boolean matches(String host, String path) {
		return host.equals("query1.finance.yahoo.com") && path.startsWith("/v7/finance/download/");
	}

	@Override
	public Reply answer(Query query, PriceData prices) {
		String symbol = query.path.substring("/v7/finance/download/".length());
		if (!prices.knows(symbol))
			return new Reply(404, "application/json",
				"{\"finance\":{\"result\":null,\"error\":{\"code\":\"Not Found\",\"description\":\"No data found, symbol may be delisted\"}}}");
		LocalDate start = Instant.ofEpochSecond(Long.parseLong(query.param("period1"))).atZone(ZoneOffset.UTC).toLocalDate();
		LocalDate end = Instant.ofEpochSecond(Long.parseLong(query.param("period2")) - 1).atZone(ZoneOffset.UTC).toLocalDate();
		StringBuilder csv = new StringBuilder("Date,Open,High,Low,Close,Adj Close,Volume\n");
		for (PriceData.Day d : prices.between(symbol, start, end)) {
			csv.append(d.date()).append(',').append(d.open()).append(',').append(d.high()).append(',').append(d.low()).append(',')
				.append(d.close()).append(',').append(d.adjClose()).append(',').append(d.volume()).append('\n');
		}
		return new Reply(200, "text/csv", csv.toString());
	}
}
