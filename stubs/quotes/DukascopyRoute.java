// Part of the stand-in for the quote sites; see QuoteStub.java and README, "Stand-ins".
package quotes;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

/**
 * Dukascopy's daily currency export: the np days up to fromD of the pair numbered Stock, as CSV
 * with Windows line ends. A number it doesn't list gets the header alone.
 */
class DukascopyRoute implements Route {

	static final Map<String, String> PAIRS = Map.of("1", "EUR/USD");

	@Override
	public boolean matches(String host, String path) {
		return host.equals("www.dukascopy.com") && path.equals("/freeApplets/exp/exp.php");
	}

	@Override
	public Reply answer(Query query, PriceData prices) {
		StringBuilder csv = new StringBuilder("DATE,TIME,VOLUME,OPEN,CLOSE,MIN,MAX\r\n");
		String pair = PAIRS.get(query.param("Stock"));
		if (pair != null) {
			LocalDate end = LocalDate.parse(query.param("fromD"), DateTimeFormatter.ofPattern("MM.dd.yyyy"));
			List<PriceData.Day> days = prices.between(pair, LocalDate.MIN, end);
			int points = Integer.parseInt(query.param("np"));
			for (PriceData.Day d : days.subList(Math.max(0, days.size() - points), days.size())) {
				csv.append(d.date().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))).append(",00:00:00,").append(d.volume())
					.append(',').append(d.open()).append(',').append(d.close()).append(',').append(d.low()).append(',').append(d.high()).append("\r\n");
			}
		}
		return new Reply(200, "text/csv", csv.toString());
	}
}
