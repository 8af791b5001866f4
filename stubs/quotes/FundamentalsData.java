// Part of the stand-in for the quote sites; see QuoteStub.java and README, "Stand-ins".
package quotes;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The company figures in fundamentals.csv, by symbol: each row maps the header's column names
 * (symbol, name, weeks52Low, marketCap, dividendPayDate, ...) to its values as the sites write them.
 */
class FundamentalsData {

	static final Path FILE = Path.of("stubs", "quotes", "fundamentals.csv");

	static Map<String, Map<String, String>> load() throws IOException {
		Map<String, Map<String, String>> rows = new HashMap<>();
		List<String> lines = Files.readAllLines(FILE);
		String[] header = lines.get(0).split(",");
		for (String line : lines.subList(1, lines.size())) {
			String[] f = line.split(",", -1);
			if (f.length < header.length)
				continue;
			Map<String, String> row = new LinkedHashMap<>();
			for (int i = 0; i < header.length; i++)
				row.put(header[i], f[i]);
			rows.put(f[0], row);
		}
		return rows;
	}
}
