/*
 * Fetches live quotes from Yahoo Finance as CSV and reports each one to a QuoteListener.
 * fetchQuotes splits the symbols into batches of 150, and fetchBatch sends one HTTP request per
 * batch. YahooResponseHandler passes each response body to parseStream, which turns every line
 * into a quote through parseQuote. A quote whose ticker was renamed arrives inside a
 * SymbolChangedException; parseStream delivers it and then tells the optional SymbolChangeListener
 * about the rename.
 */
package com.norlanix.quotes.live.resources;

import com.norlanix.base.Money;
import com.norlanix.base.MoneyConstants;
import com.norlanix.base.QuoteSource;
import com.norlanix.quotes.live.LiveQuoteImpl;
import com.norlanix.quotes.live.QuoteListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.reports.summary.ConnectionStatus;
import app.reports.summary.HttpExecutor;
import app.reports.summary.HttpRequest;
import app.reports.summary.QuoteFetchException;
import app.reports.summary.ResponseException;
import app.reports.summary.SymbolChangeListener;
import app.reports.summary.SymbolChangedException;
import app.reports.summary.SymbolMapper;
import app.reports.summary.QuoteUtil;

/**
 * A quote resource which fetches quotes from Yahoo Finance as CSV.
 */
public class YahooCsvQuoteResource extends BaseQuoteResource {

	private static final Logger logger = LoggerFactory
			.getLogger(YahooCsvQuoteResource.class);

	private SymbolChangeListener statusListener;

	@Override
	public void setSymbolChangeListener(SymbolChangeListener listener) {
		this.statusListener = listener;
	}

	@Override
	protected void fetchQuotes(List<String> symbols, final QuoteListener listener)
			throws QuoteFetchException {

		int maxBatch = 150;

		// for small batches just process ...
		if (symbols.size() <= maxBatch) {
			fetchBatch(symbols, listener);
			return;
		}

		// fetch in smaller batches
		int rangeStart = 0;
		int rangeEnd = 0;
		// For 400 symbols the loop sends 0-150 and 150-300, and the final call sends 300-400.
		while (rangeEnd + maxBatch < symbols.size()) {
			List<String> subset = symbols.subList(rangeStart, (rangeEnd + maxBatch));
			rangeStart += maxBatch;
			rangeEnd += maxBatch;
			fetchBatch(subset, listener);
		}
		fetchBatch(symbols.subList(rangeStart, symbols.size()), listener);
	}

	void fetchBatch(List<String> symbols, final QuoteListener listener)
			throws QuoteFetchException {
		String query = QuoteUtil.buildUrl(yahooFieldNames, symbols);

		if (query == null) {
			return;
		}

		URL url = QuoteUtil.toUrl(query);

		HttpRequest req = new HttpRequest(url);
		req.setReadTimeout(60000);
		req.setConnectTimeout(5000);
		req.setHeader("Accept-Encoding", "gzip,deflate,sdch");

		HttpExecutor.execute(req, new YahooResponseHandler(this, listener));
	}

	protected void parseStream(InputStream is, QuoteListener listener)
			throws ResponseException {

		BufferedReader in = new BufferedReader(new InputStreamReader(is));
		String line = null;
		LiveQuoteImpl quote = null;
		try {
			// Each line is trimmed and parsed on its own. An IOException ends the loop and is
			// rethrown as a ResponseException, and in that case the connection status is not set
			// to OK.
			while ((line = in.readLine()) != null) {
				line = line.trim();
				logger.debug("'{}'", line);
				try {
					quote = parseQuote(line);
					listener.quoteReceived(quote);
				} catch (SymbolChangedException e) {
					// The quote carried by the exception still reaches the listener before the
					// rename is reported.
					listener.quoteReceived(e.getQuote());
					if (statusListener != null) {
						statusListener.symbolChanged(e.getOldSymbol(), e.getNewSymbol());
					}
				}
			}
		} catch (IOException ioe) {
			throw new ResponseException(ioe);
		}

		setConnectionStatus(ConnectionStatus.CONNECTION_OK);
	}

	/**
	 * Parses one CSV line into a quote.
	 * 
	 * @param csvQuote a single line of the CSV response
	 * @return the parsed quote, marked invalid when the line can't be used
	 */
	public LiveQuoteImpl parseQuote(String csvQuote) throws SymbolChangedException {

		String[] q = QuoteUtil.splitCsv(csvQuote);

		// A line with fewer than 22 columns yields an empty quote marked invalid instead of an
		// error.
		if (q == null || q.length < 22) {
			logger.trace("array length={}",  q == null ? "null" : q.length);
			LiveQuoteImpl quote = new LiveQuoteImpl();
			quote.setProvider(QuoteSource.YAHOO);
			quote.setValidSymbol(false);
			return (quote);
		}

		// Columns follow the yahooFieldNames order: 0 symbol, 1 name, 18 exchange, 2 last trade
		// (through parseMarketCap), and 3 and 4 as date and time joined by a space. Columns 5 to
		// 13 follow in constructor order. The three sizes start as Long.MAX_VALUE and are set at
		// the end.
		LiveQuoteImpl quote = new LiveQuoteImpl(q[0], q[1], q[18], parseMarketCap(q[2]),
				QuoteUtil.parseDate(q[3] + " " + q[4]), Long.MAX_VALUE, Money.parse(q[5]),
				parseChangePercent(q[6]), QuoteUtil.parseLong(q[7]), Money.parse(q[8]),
				Money.parse(q[9]), Money.parse(q[10]), Money.parse(q[11]),
				Money.parse(q[12]), Long.MAX_VALUE, Money.parse(q[13]),
				Long.MAX_VALUE);

		quote.setProvider(QuoteSource.YAHOO);

		// invalid
		if (q[1].equals("N/A") && q[2].equals("N/A")) {
			quote.setValidSymbol(false);
			return (quote);
		}

		// ticker has changed
		if (!q[17].equals("N/A")) {
			// Any text in the error column marks the quote invalid; only a rename message whose
			// link text can be extracted becomes a SymbolChangedException.
			quote.setValidSymbol(false);			
			if (q[17].startsWith("Ticker symbol has changed")) {
				// The greedy prefix backtracks, so the group captures the link text before the
				// closing </a>, for example ...<a ...>XYZ</a> gives XYZ, as long as that text
				// holds no '>'.
				String regex = "^Ticker symbol has changed.*>(.*)</a>$";
				Pattern pattern = Pattern.compile(regex);
				Matcher matcher = pattern.matcher(q[17]);
				if (matcher.matches()) {
					String newTicker = matcher.group(1);
					quote.setSymbolChanged(true);
					throw new SymbolChangedException(quote, quote.getSymbol(), newTicker, q[17]);
				}
			}
			return (quote);
		}

		quote.setValidSymbol(true);
		
		SymbolMapper.lookup(quote.getSymbol());

		// From column 20 on, values between symbol columns are concatenated and written back
		// starting at column 19. For example, columns 20-25 holding 1, 200, SYM, 300, SYM, 50 give
		// 1200, 300 and 50 in columns 19-21, which become the bid size, ask size and last trade
		// size.
		int i = 19;
		int j = 20;
		String s = "";

		// regroup the trailing fields, which are separated by repeated symbol columns
		for (; j < q.length; j++) {
			if (q[j].equals(q[0])) {
				q[i] = s;
				i++;
				s = "";
			} else {
				s += q[j];
			}
		}
		q[i] = s;

		quote.setBidSize(QuoteUtil.parseLong(q[19]));
		quote.setAskSize(QuoteUtil.parseLong(q[20]));
		quote.setLastTradeSize(QuoteUtil.parseLong(q[21]));

		return (quote);
	}

	protected Money parseMarketCap(String cap) {
		// A value ending in % gives Money.INVALID; otherwise text that can't be parsed becomes
		// NOT_AVAILABLE, as does any amount above 100,000,000.
		if (cap.endsWith("%"))
			return (Money.INVALID);

		Money m = Money.parse(cap, Money.NOT_AVAILABLE);
		if (m.isGreaterThan(100 * 1000 * 1000)) {
			m = Money.NOT_AVAILABLE;
		}

		return m;
	}

	protected Money parseChangePercent(String s) {
		// A trailing percent sign is dropped, so 1.25% parses as 1.25; other text is parsed with
		// MoneyConstants.defaultAmount as the fallback.
		if (s != null && s.endsWith("%")) {
			return Money.parse(s.substring(0, (s.length() - 1)));
		}

		return Money.parse(s, MoneyConstants.defaultAmount);
	}
	
	/**
	 * Row order fixes the column indices that parseQuote reads; the repeated s rows put symbol
	 * columns between the three size fields, and the regrouping loop uses those columns as
	 * separators.
	 */
	private static final String[][] yahooFieldNames = {
		{"s","symbol"}, 
		{"n","name"},
		{"l1","lastTrade"},
		{"d1","date"},
		{"t1","time"},
		{"c1","changePoints"},
		{"p2","changePercent"},
		{"v","volume"},
		{"p","previousClose"},
		{"o","open"},
		{"h","dayHigh"},
		{"g","dayLow"},
		{"b","bid"},
		{"a","ask"},
		{"k1","lastTradeRealTime"},
		{"c6","changeRealTime"},
		{"i","info"},
		{"e1","error"},
		{"x","stockExchange"},
		{"s","symbol"},
		{"b6","bidSize"},
		{"s","symbol"},
		{"a5","askSize"},
		{"s","symbol"},
		{"k3","lastTradeSize"},
	};
}
