// Part of the stand-in for the quote sites; see QuoteStub.java and README, "Stand-ins".
package quotes;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;

/**
 * Google Finance's getprices: for the symbol q, the p days ("9d") from ts (UTC seconds) in daily
 * rows (i=86400) of the columns DATE,CLOSE,HIGH,LOW,OPEN,VOLUME. Each day is stamped at the New
 * York close; the first row carries "a" and the stamp, later ones the intervals since it. An
 * unknown symbol gets the KEY=value lines alone.
 */
class GoogleGetpricesRoute implements Route {

	@Override
	public boolean matches(String host, String path) {
		return host.equals("www.google.com") && path.equals("/finance/getprices");
	}

	@Override
	public Reply answer(Query query, PriceData prices) {
		String symbol = query.param("q");
		long interval = Long.parseLong(query.param("i"));
		LocalDate start = Instant.ofEpochSecond(Long.parseLong(query.param("ts"))).atZone(ZoneOffset.UTC).toLocalDate();
		LocalDate end = start.plusDays(Long.parseLong(query.param("p").replace("d", "")) - 1);
		StringBuilder text = new StringBuilder(prices.knows(symbol) ? "EXCHANGE%3DNASDAQ\n" : "EXCHANGE%3DUNKNOWN+EXCHANGE\n");
		text.append("MARKET_OPEN_MINUTE=570\nMARKET_CLOSE_MINUTE=960\nINTERVAL=").append(interval)
			.append("\nCOLUMNS=DATE,CLOSE,HIGH,LOW,OPEN,VOLUME\nDATA=\nTIMEZONE_OFFSET=-300\n");
		long base = -1;
		for (PriceData.Day d : prices.between(symbol, start, end)) {
			long stamp = d.date().atTime(21, 0).toEpochSecond(ZoneOffset.UTC);
			if (base < 0) {
				base = stamp;
				text.append('a').append(stamp);
			} else
				text.append((stamp - base) / interval);
			text.append(',').append(d.close()).append(',').append(d.high()).append(',').append(d.low()).append(',')
				.append(d.open()).append(',').append(d.volume()).append('\n');
		}
		return new Reply(200, "text/plain", text.toString());
	}
}
