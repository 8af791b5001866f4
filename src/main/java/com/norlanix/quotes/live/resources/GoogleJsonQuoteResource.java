/*
 * Fetches live quotes for a list of symbols from Google Finance as JSON and hands each one to a
 * QuoteListener. fetchQuotes cuts the list into batches, and fetchBatch sends one HTTP request per
 * batch. GoogleResponseHandler passes each response body to parseQuotes and then to
 * dispatchQuotes. dispatchQuotes maps each quote back to a requested symbol, records the mapping
 * with SymbolMapper and notifies the listener.
 */
package com.norlanix.quotes.live.resources;

import com.norlanix.base.Money;
import com.norlanix.quotes.live.QuoteListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.reports.summary.DateAdapter;
import app.reports.summary.HttpExecutor;
import app.reports.summary.HttpRequest;
import app.reports.summary.JsonMapper;
import app.reports.summary.JsonMapperBuilder;
import app.reports.summary.MoneyAdapter;
import app.reports.summary.QuoteFetchException;
import app.reports.summary.QuoteResourceConfig;
import app.reports.summary.ReaderUtil;
import app.reports.summary.StringAdapter;
import app.reports.summary.SymbolMapper;
import app.reports.summary.HttpUtils;

/**
 * A quote resource which uses the Google Finance web service to fetch
 * quotes. This returns JSON.
 */
public class GoogleJsonQuoteResource extends BaseQuoteResource {

	private static final Logger logger = LoggerFactory
			.getLogger(GoogleJsonQuoteResource.class);
	
	@Override
	public void setConfig(QuoteResourceConfig config) {
		super.setConfig(config);
	}
			

	@Override
	/**
	 * Requests are split into batches of at most 40 symbols.
	 */
	protected void fetchQuotes(List<String> symbols, final QuoteListener listener)
			throws QuoteFetchException {

		int maxBatch = 40;

		if (symbols.size() <= maxBatch) {
			fetchBatch(symbols, listener);
			return;
		}

		int rangeStart = 0;
		int rangeEnd = 0;
		// rangeStart and rangeEnd always move together, so for 100 symbols the loop sends 0-40 and
		// 40-80, and the call below sends 80-100.
		while (rangeEnd + maxBatch < symbols.size()) {
			List<String> subset = symbols.subList(rangeStart, (rangeEnd + maxBatch));
			rangeStart += maxBatch;
			rangeEnd += maxBatch;
			fetchBatch(subset, listener);
		}
		fetchBatch(symbols.subList(rangeStart, symbols.size()), listener);
	}

	protected void fetchBatch(List<String> symbols, final QuoteListener listener)
			throws QuoteFetchException {

		// Returning on an empty batch also keeps buildQuoteQuery from reading the last character
		// of an empty builder.
		if (symbols.isEmpty()) {
			return;
		}

		String query = buildQuoteQuery(symbols);
		URL url = HttpUtils.buildUrl("http", "www.google.com",
				"/finance/info?infotype=infoquoteall&q=" + query);
		HttpRequest req = new HttpRequest(url);
		req.setReadTimeout(60000);
		req.setConnectTimeout(5000);

		req.setUserAgent(HttpUtils.getUserAgent());

		req.setHeader("Accept-Encoding", "gzip,deflate,sdch");
		req.setHeader("Referer", "http://www.google.com/finance");

		HttpExecutor.execute(req, new GoogleResponseHandler(this, symbols, listener));

	}

	protected String buildQuoteQuery(List<String> symbols) {
		StringBuilder q = new StringBuilder();
		for (String symbol : symbols) {
			q.append(SymbolMapper.toGoogleSymbol(symbol)).append(',');
		}
		if (q.charAt(q.length() - 1) == ',')
			q.deleteCharAt(q.length() - 1); // chomp trailing comma
		return HttpUtils.encode(q.toString());
	}
	
	
	protected GoogleLiveQuote[] parseQuotes(BufferedReader in) throws IOException
	{
		GoogleLiveQuote[] google_quotes;
		
		// skip any leading characters before the JSON array
		char[] buf = new char[1];
		// Marking before each one-character read lets reset step back, so the '[' stays in the
		// stream for the parser; when no '[' appears, the reader is left at the end of input.
		in.mark(1);
		while (in.read(buf) != -1) {
			if (buf[0] == '[') {
				in.reset();
				break;
			}
			in.mark(1);
		}

		// A new mapper is built on every call, with adapters for the Date, Money and String
		// fields.
		JsonMapperBuilder gsonb = new JsonMapperBuilder();
		gsonb.registerAdapter(Date.class, new DateAdapter());
		gsonb.registerAdapter(Money.class, new MoneyAdapter());
		gsonb.registerAdapter(String.class, new StringAdapter());

		JsonMapper gson = gsonb.build();
		
		if (logger.isTraceEnabled())
		{
			// Reading the whole body into a string lets it be both logged and parsed. The log line
			// drops line breaks and tightens spaces around colons, so "a" : 1 is logged as "a":1.
			String char_data = ReaderUtil.readAll(in);
			logger.trace(char_data.replaceAll("\\r|\\n", "").replaceAll("[ ]?:[ ]?", ":"));
			google_quotes = gson.fromJson(new StringReader(char_data), GoogleLiveQuote[].class);
		}
		else
		{
			google_quotes = gson.fromJson(in, GoogleLiveQuote[].class);
		}
		
		return(google_quotes);
	}
	
	protected void dispatchQuotes(List<String> symbols, GoogleLiveQuote[] google_quotes, QuoteListener listener)
	{
		Map<String, String> subscribedSyms = new HashMap<String, String>();
		for (String sym : symbols)
			subscribedSyms.put(sym, sym);

		for (GoogleLiveQuote quote : google_quotes) {
			// The exchange-qualified form: EX:ABC for e EX and t ABC, or t alone when t starts
			// with a dot.
			String priorSym = quote.getFullSymbol();
			
			// map the returned symbol back to the one that was requested
			if (subscribedSyms.containsKey(quote.getFullSymbol())) {
				quote.setSymbol(quote.getFullSymbol());
			} else {
				// Otherwise the plain symbol (the set one, or else t) is reduced with toBaseSymbol
				// and used if that form was requested; if neither form matches, the symbol stays
				// as it was.
				String baseSym = SymbolMapper.toBaseSymbol(quote.getSymbol());
				if (subscribedSyms.containsKey(baseSym)) {
					quote.setSymbol(baseSym);
				}
			}
						
			// Each returned quote is marked valid and delivered, whether or not its symbol matched
			// a requested one.
			quote.setValidSymbol(true);
			SymbolMapper.registerMapping(quote.getSymbol(), priorSym, quote.getId());
			listener.quoteReceived(quote);
		}
	}
}
