// Part of the stand-in for the quote sites; see QuoteStub.java and README, "Stand-ins".
package quotes;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The live quotes in live-quotes.csv, by symbol: last trade (New York time) and the day's prices,
 * sizes, and the symbol a renamed ticker now trades under (blank if none).
 */
class LiveQuoteData {

	static final Path FILE = Path.of("stubs", "quotes", "live-quotes.csv");

	record Row(int line, String symbol, String exchange, String name, ZonedDateTime time, double last,
			double previousClose, double open, double high, double low, long volume, double bid, double ask,
			long bidSize, long askSize, long lastSize, String renamedTo) {

		double change() {
			return last - previousClose;
		}

		double changePercent() {
			return 100 * change() / previousClose;
		}
	}

	static Map<String, Row> load() throws IOException {
		Map<String, Row> rows = new HashMap<>();
		List<String> lines = Files.readAllLines(FILE);
		for (int i = 1; i < lines.size(); i++) {
			String[] f = lines.get(i).split(",", -1);
			if (f.length < 16)
				continue;
			rows.put(f[0], new Row(i, f[0], f[1], f[2],
				LocalDateTime.parse(f[3]).atZone(ZoneId.of("America/New_York")), Double.parseDouble(f[4]),
				Double.parseDouble(f[5]), Double.parseDouble(f[6]), Double.parseDouble(f[7]), Double.parseDouble(f[8]),
				Long.parseLong(f[9]), Double.parseDouble(f[10]), Double.parseDouble(f[11]), Long.parseLong(f[12]),
				Long.parseLong(f[13]), Long.parseLong(f[14]), f[15]));
		}
		return rows;
	}
}
