package app.reports.summary;

import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import com.norlanix.base.Currency;

/**
 * Helpers for Yahoo's CSV quotes: the request URL, splitting a line, reading its numbers and dates,
 * and the currency a symbol trades in.
 */
public class QuoteUtil {

	/**
	 * Exchange suffixes of Yahoo symbols and the currency prices there are given in; London and
	 * Johannesburg quote in pence and cents.
	 */
	private static final String[][] SUFFIX_CURRENCIES= {
		{ ".L", "GBP" }, { ".JO", "ZAR" }, { ".TO", "CAD" }, { ".V", "CAD" }, { ".AX", "AUD" },
		{ ".NZ", "NZD" }, { ".HK", "HKD" }, { ".T", "JPY" }, { ".SW", "CHF" }, { ".PA", "EUR" },
		{ ".DE", "EUR" }, { ".F", "EUR" }, { ".AS", "EUR" }, { ".BR", "EUR" }, { ".MI", "EUR" },
		{ ".MC", "EUR" }, { ".ST", "SEK" }, { ".OL", "NOK" }, { ".CO", "DKK" }, { ".SI", "SGD" } };

	/**
	 * The URL asking for the given fields (the first column of fieldMap holds Yahoo's field
	 * codes) of the given symbols, or null when there are no symbols.
	 */
	public static String buildUrl(String[][] fieldMap, List<String> symbols) {
		if (symbols.isEmpty())
			return null;
		StringBuilder url= new StringBuilder("http://download.finance.yahoo.com/d/quotes.csv?s=");
		for (int i= 0; i < symbols.size(); i++) {
			if (i > 0)
				url.append('+');
			url.append(HttpUtils.encode(symbols.get(i)));
		}
		url.append("&f=");
		for (String[] field : fieldMap)
			url.append(field[0]);
		url.append("&e=.csv");
		return url.toString();
	}

	public static URL toUrl(String url) {
		try {
			return new URL(url);
		} catch (java.net.MalformedURLException ex) {
			throw new IllegalArgumentException("Bad URL: " + url, ex);
		}
	}

	/**
	 * Splits a CSV line at the commas outside double quotes and drops the quotes, e.g.
	 * "IBM","Intl, Inc",1.5 gives IBM | Intl, Inc | 1.5. Null gives null.
	 */
	public static String[] splitCsv(String line) {
		if (line == null)
			return null;
		List<String> fields= new ArrayList<String>();
		StringBuilder field= new StringBuilder();
		boolean quoted= false;
		for (char c : line.toCharArray()) {
			if (c == '"')
				quoted= !quoted;
			else if (c == ',' && !quoted) {
				fields.add(field.toString());
				field.setLength(0);
			} else
				field.append(c);
		}
		fields.add(field.toString());
		return fields.toArray(new String[0]);
	}

	/**
	 * Reads a whole number, thousands separators allowed ("1,234" gives 1234, "12.7" gives 12).
	 * Text that holds no number, such as "N/A", gives Long.MIN_VALUE.
	 */
	public static long parseLong(String text) {
		if (text == null)
			return Long.MIN_VALUE;
		String plain= text.trim().replace(",", "");
		try {
			return Long.parseLong(plain);
		} catch (NumberFormatException ex) {
			try {
				return (long) Double.parseDouble(plain);
			} catch (NumberFormatException ex2) {
				return Long.MIN_VALUE;
			}
		}
	}

	/**
	 * Reads Yahoo's trade date and time, e.g. "6/15/2012 4:00pm", New York time. Other text gives
	 * null.
	 */
	public static Date parseDate(String text) {
		SimpleDateFormat format= new SimpleDateFormat("M/d/yyyy h:mma", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("America/New_York"));
		try {
			return format.parse(text);
		} catch (ParseException ex) {
			return null;
		}
	}

	/**
	 * The currency of the exchange the symbol's suffix names, or defaultCurrency without a known
	 * suffix.
	 */
	public static Currency currencyFor(String symbol, Currency defaultCurrency) {
		if (symbol != null) {
			for (String[] row : SUFFIX_CURRENCIES) {
				if (symbol.toUpperCase().endsWith(row[0]))
					return Currency.fromName(row[1], defaultCurrency);
			}
		}
		return defaultCurrency;
	}
}
