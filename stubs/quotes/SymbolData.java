// Part of the stand-in for the quote sites; see QuoteStub.java and README, "Stand-ins".
package quotes;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The securities in symbols.csv (symbol,name,exch,exchDisp,type,typeDisp) that the symbol search
 * routes match a query against.
 */
class SymbolData {

	static final Path FILE = Path.of("stubs", "quotes", "symbols.csv");

	record Security(String symbol, String name, String exch, String exchDisp, String type, String typeDisp) {
	}

	/** The securities whose symbol or name holds the text, ignoring case, in file order. */
	static List<Security> matching(String text) throws IOException {
		String wanted = text.toLowerCase(Locale.ROOT);
		List<Security> hits = new ArrayList<>();
		for (String line : Files.readAllLines(FILE)) {
			if (line.isBlank() || line.startsWith("#"))
				continue;
			String[] f = line.split(",");
			Security s = new Security(f[0], f[1], f[2], f[3], f[4], f[5]);
			if (!wanted.isEmpty() && (s.symbol().toLowerCase(Locale.ROOT).contains(wanted) || s.name().toLowerCase(Locale.ROOT).contains(wanted)))
				hits.add(s);
		}
		return hits;
	}

	/** The text as a JSON string. */
	static String json(String text) {
		StringBuilder sb = new StringBuilder("\"");
		for (char c : text.toCharArray()) {
			if (c == '"' || c == '\\')
				sb.append('\\').append(c);
			else if (c < ' ')
				sb.append(String.format("\\u%04x", (int) c));
			else
				sb.append(c);
		}
		return sb.append('"').toString();
	}
}
