// Part of the stand-in for the quote sites; see QuoteStub.java and README, "Stand-ins".
package quotes;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * The daily prices in prices.csv (symbol,date,open,high,low,close,adjClose,volume; a currency pair
 * is named like EUR/USD), oldest first for each symbol.
 */
class PriceData {

	static final Path FILE = Path.of("stubs", "quotes", "prices.csv");

	record Day(String symbol, LocalDate date, double open, double high, double low, double close, double adjClose, long volume) {
	}

	final List<Day> days = new ArrayList<>();

	static PriceData load() throws IOException {
		PriceData data = new PriceData();
		for (String line : Files.readAllLines(FILE)) {
			String[] f = line.split(",");
			if (line.isBlank() || f[0].equals("symbol"))
				continue;
			data.days.add(new Day(f[0], LocalDate.parse(f[1]), Double.parseDouble(f[2]), Double.parseDouble(f[3]),
				Double.parseDouble(f[4]), Double.parseDouble(f[5]), Double.parseDouble(f[6]), Long.parseLong(f[7])));
		}
		data.days.sort((a, b) -> a.date().compareTo(b.date()));
		return data;
	}

	boolean knows(String symbol) {
		return days.stream().anyMatch(d -> d.symbol().equals(symbol));
	}

	/** The symbol's days from start to end, both included, oldest first. */
	List<Day> between(String symbol, LocalDate start, LocalDate end) {
		return days.stream().filter(d -> d.symbol().equals(symbol) && !d.date().isBefore(start) && !d.date().isAfter(end)).toList();
	}
}
