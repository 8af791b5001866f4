/*
 * Fetches daily currency quotes from Dukascopy over HTTP. doFetchQuotes builds the query path from
 * the symbol and dates and sends the request with a DukascopyResponseHandler, which calls back
 * into parseStream; that checks the header and feeds each CSV row through parseLine to the sink.
 * Symbols resolve to the ids in CURRENCY_TABLE through SYMBOL_IDS, filled once by the static
 * block, and parseLine passes the same four prices as both raw and adjusted values.
 */
package com.norlanix.quotes.historical.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.reports.summary.DateUtils;
import app.reports.summary.FetchException;
import app.reports.summary.HttpExecutor;
import app.reports.summary.HttpRequest;
import app.reports.summary.HttpUtils;
import app.reports.summary.QuoteKeys;
import app.reports.summary.ResourceConfig;
import app.reports.summary.ResourceException;
import app.reports.summary.SinkException;
import app.reports.summary.DateFormatHolder;

import com.norlanix.quotes.historical.HistoricalQuoteSink;

public class DukascopyHistoricalCurrencyQuoteResource extends AbstractHistoricalQuoteResource
{
	
	private static final Logger LOG = LoggerFactory.getLogger(DukascopyHistoricalCurrencyQuoteResource.class);
	
	static final Pattern COMMA_SPLIT = Pattern.compile(",");
	
	static final DateFormatHolder US_DATE_FORMAT = new DateFormatHolder("MM.dd.yyyy");
	static final DateFormatHolder DASH_DATE_FORMAT = new DateFormatHolder("dd-MM-yyyy");
	
	@Override
	public void configure(ResourceConfig config)
	{
		super.configure(config);
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.norlanix.quotes.historical.resources.AbstractHistoricalQuoteResource#doFetchQuotes(java.lang.String, java.util.Date, java.util.Date,
	 * com.norlanix.quotes.historical.HistoricalQuoteSink)
	 */
	@Override
	protected void doFetchQuotes(String symbol, Date startDate, Date endDate, HistoricalQuoteSink listener) throws FetchException
	{
		String path = buildQueryPath(symbol, startDate, endDate);
		// A null path means the symbol has no id; returning sends no request, so fetchQuotes ends
		// the listener with no quotes and, unless it failed otherwise, a CONNECTION_OK status.
		if (path == null)
			return;
		
		URL url = HttpUtils.buildUrl("http", "www.dukascopy.com", path);
		HttpRequest request = new HttpRequest(url);
		request.setSoTimeout(60000);
		request.setConnectTimeout(20000);
		request.setUserAgent(HttpUtils.getUserAgent());
		
		LOG.trace("DC-Hist-FX: {}", url.toString());
		
		HttpExecutor.execute(request, new DukascopyResponseHandler(this, symbol, listener));
	}
	
	void parseStream(String symbol, InputStream stream, HistoricalQuoteSink listener) throws ResourceException
	{
		BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
		
		String firstLine;
		try
		{
			firstLine = reader.readLine();
		}
		catch (IOException ex)
		{
			throw new ResourceException("Got exception reading first line (" + symbol + ") of InputStream.", ex);
		}
		// A body with no lines counts as no data rather than an error, leaving the sink empty.
		if (firstLine == null)
		{
			LOG.info("Empty response from Dukascopy.");
			return;
		}
		// Only a prefix match is required, so extra trailing header columns pass; this column
		// order fixes the indexes parseLine reads.
		if (!firstLine.startsWith("DATE,TIME,VOLUME,OPEN,CLOSE,MIN,MAX"))
			throw new ResourceException("Got incompatible data (" + symbol + ") format from Dukascopy: " + firstLine);
		
		try
		{
			String line;
			while ((line = reader.readLine()) != null)
			{
				parseLine(symbol, line, listener);
			}
		}
		catch (IOException ex)
		{
			throw new ResourceException("Got exception reading from InputStream.", ex);
		}
	}
	
	/**
	 * Returns true only when a quote reached the sink. With columns DATE, TIME, VOLUME, OPEN,
	 * CLOSE, MIN, MAX, a row whose fields after date and time are 1234.7, 1.12, 1.13, 1.11, 1.14
	 * gives open 1.12, high 1.14, low 1.11, close 1.13 and volume 1234, the fraction cut off by
	 * longValue; TIME is ignored.
	 */
	boolean parseLine(String symbol, String line, HistoricalQuoteSink listener) throws SinkException
	{
		String[] parts = COMMA_SPLIT.split(line);
		
		// Pattern.split drops trailing empty fields, so a row ending in empty columns also fails
		// this count and is skipped, as is a row with extra fields.
		if (parts.length != 7)
		{
			LOG.error("Ignoring badly formatted line ({}): '{}'", symbol, line);
			return false;
		}
		
		// A SinkException from the sink is not caught here, so it stops parsing of all remaining
		// rows.
		try
		{
			listener.addFullQuote(symbol, //
					DASH_DATE_FORMAT.get().parse(parts[0]), Double.valueOf(parts[3]), Double.valueOf(parts[6]), Double.valueOf(parts[5]), Double.valueOf(parts[4]), //
					Double.valueOf(parts[3]), Double.valueOf(parts[6]), Double.valueOf(parts[5]), Double.valueOf(parts[4]), Double.valueOf(parts[2]).longValue());
			return true;
		}
		catch (NumberFormatException nfe)
		{
			LOG.error("Ignoring line ({}) with incompatible number format: {}", symbol, line);
		}
		catch (ParseException e)
		{
			LOG.error("Ignoring line ({}) with incompatible date format: {}", symbol, line);
		}
		return false;
	}
	
	/**
	 * Returns null when the symbol has no id. The range is sent as an end date in MM.dd.yyyy plus
	 * a point count np, the smallest tier above the day span, capped at 2000: 249 days gives 250,
	 * 300 gives 500, 1600 gives 2000.
	 */
	String buildQueryPath(String symbol, Date startDate, Date endDate)
	{
		StringBuilder builder = new StringBuilder();
		builder.append("/freeApplets/exp/exp.php?");
		
		// ends with last date
		builder.append("fromD=");
		builder.append(US_DATE_FORMAT.get().format(endDate));
		
		builder.append("&np=");
		int days = DateUtils.daysBetween(startDate, endDate);
		int points = 250;
		if (days < 250)
			points = 250;
		else if (days < 500)
			points = 500;
		else if (days < 1000)
			points = 1000;
		else if (days < 1500)
			points = 1500;
		else
			points = 2000;
		builder.append(points);
		
		builder.append("&interval=1D");
		builder.append("&DF=d-m-Y");
		builder.append("&Stock=");
		String id = SYMBOL_IDS.get(symbol);
		if (id == null)
			return null;
		builder.append(id);
		builder.append("&endSym=win");
		builder.append("&split=coma");
		return builder.toString();
	}
	
	/**
	 * Maps the key QuoteKeys.makeKey builds from a row's two currency codes to that row's id; a
	 * lookup hits only if callers pass symbols in the same key form.
	 */
	private static final Map<String, String> SYMBOL_IDS = new HashMap<String, String>();
	
	private static final String[][] CURRENCY_TABLE = {
	{ "1", "EUR", "USD" }, //
			{ "2", "GBP", "USD" }, //
			{ "3", "USD", "CHF" }, //
			{ "4", "USD", "JPY" }, //
			{ "5", "USD", "EGP" }, //
			{ "6", "USD", "JOD" }, //
			{ "7", "USD", "QAR" }, //
			{ "9", "USD", "CAD" }, //
			{ "10", "AUD", "USD" }, //
			{ "11", "NZD", "USD" }, //
			{ "12", "USD", "NOK" }, //
			{ "13", "USD", "DKK" }, //
			{ "14", "USD", "SEK" }, //
			{ "15", "USD", "SAR" }, //
			{ "16", "USD", "TND" }, //
			{ "17", "EUR", "EGP" }, //
			{ "18", "EUR", "JOD" }, //
			{ "19", "EUR", "QAR" }, //
			{ "20", "EUR", "SAR" }, //
			{ "29", "EUR", "SEK" }, //
			{ "30", "USD", "SGD" }, //
			{ "59", "EUR", "TND" }, //
			{ "60", "AUD", "JPY" }, //
			{ "74", "USD", "ZAR" }, //
			{ "333", "XAU", "USD" }, //
			{ "334", "XAG", "USD" }, //
			{ "507", "USD", "EUR" }, //
			{ "508", "USD", "GBP" }, //
			{ "509", "EUR", "JPY" }, //
			{ "510", "EUR", "GBP" }, //
			{ "511", "EUR", "CHF" }, //
			{ "512", "JPY", "USD" }, //
			{ "513", "JPY", "EUR" }, //
			{ "514", "JPY", "GBP" }, //
			{ "515", "JPY", "CHF" }, //
			{ "516", "GBP", "EUR" }, //
			{ "517", "GBP", "JPY" }, //
			{ "518", "GBP", "CHF" }, //
			{ "519", "CHF", "USD" }, //
			{ "520", "CHF", "EUR" }, //
			{ "521", "CHF", "JPY" }, //
			{ "522", "CHF", "GBP" }, //
			{ "523", "EGP", "USD" }, //
			{ "524", "EGP", "EUR" }, //
			{ "525", "EGP", "JPY" }, //
			{ "526", "EGP", "GBP" }, //
			{ "527", "EGP", "CHF" }, //
			{ "528", "JOD", "USD" }, //
			{ "529", "JOD", "EUR" }, //
			{ "530", "JOD", "JPY" }, //
			{ "531", "JOD", "GBP" }, //
			{ "532", "GBP", "JOD" }, //
			{ "533", "JOD", "CHF" }, //
			{ "534", "QAR", "EUR" }, //
			{ "535", "QAR", "USD" }, //
			{ "536", "QAR", "JPY" }, //
			{ "537", "QAR", "GBP" }, //
			{ "538", "QAR", "CHF" }, //
			{ "539", "SAR", "USD" }, //
			{ "540", "SAR", "EUR" }, //
			{ "541", "SAR", "JPY" }, //
			{ "542", "SAR", "GBP" }, //
			{ "543", "GBP", "SAR" }, //
			{ "544", "SAR", "CHF" }, //
			{ "545", "TND", "USD" }, //
			{ "546", "TND", "EUR" }, //
			{ "547", "TND", "JPY" }, //
			{ "548", "TND", "GBP" }, //
			{ "549", "TND", "CHF" }, //
			{ "767", "CAD", "JPY" } };
	
	/**
	 * Must stay below SYMBOL_IDS and CURRENCY_TABLE, because static initializers run in source
	 * order and would otherwise find them still null. A repeated currency pair would keep only the
	 * last row's id.
	 */
	static
	{
		for (String[] row : CURRENCY_TABLE)
		{
			SYMBOL_IDS.put(QuoteKeys.makeKey(row[1], row[2]), row[0]);
		}
	}
}
