/*
 * Tests the historical quote resources against the QuoteStub server, started once as the HTTP
 * proxy, and checks each against the same ACME prices for 3 to 5 January 2024. fetch runs a
 * resource into a ListQuoteResource and sorts the result, so sources that deliver in any order
 * compare alike; day is also used by the Dukascopy test.
 */
package com.norlanix.quotes.historical.resources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.norlanix.quotes.historical.HistoricalQuote;
import com.sun.net.httpserver.HttpServer;

import app.reports.summary.DateUtils;
import quotes.QuoteStub;

class HistoricalQuoteResourcesTest {

	static HttpServer stub;

	@BeforeAll
	static void startStub() throws Exception {
		stub = QuoteStub.startAsProxy();
	}

	@AfterAll
	static void stopStub() {
		stub.stop(0);
	}

	/** A day of January 2024, the month of the stand-in's prices. */
	static Date day(int dayOfMonth) {
		return DateUtils.toDate(LocalDate.of(2024, 1, dayOfMonth));
	}

	/**
	 * Fails the test on a recorded failure, then sorts a copy by HistoricalQuote's natural order,
	 * which assertAcme expects to be date order.
	 */
	static List<HistoricalQuote> fetch(AbstractHistoricalQuoteResource resource, String symbol) {
		ListQuoteResource sink = new ListQuoteResource();
		resource.fetchQuotes(symbol, day(3), day(5), sink);
		assertFalse(sink.hasFailed());
		List<HistoricalQuote> quotes = new ArrayList<>(sink.quotes);
		Collections.sort(quotes);
		return quotes;
	}

	/** ACME's Jan 3 to 5 from prices.csv: dates, the Jan 4 prices, and its adjusted close where the source has one. */
	static void assertAcme(List<HistoricalQuote> quotes, double adjClose) {
		assertEquals(List.of(day(3), day(4), day(5)), quotes.stream().map(HistoricalQuote::getDate).toList());
		// Index 1 is Jan 4 once sorted.
		HistoricalQuote q = quotes.get(1);
		assertEquals("ACME", q.getSymbol());
		assertEquals(41.35, q.getOpen());
		assertEquals(41.37, q.getHigh());
		assertEquals(40.97, q.getLow());
		assertEquals(41.07, q.getClose());
		assertEquals(1326176, q.getVolume());
		// 0.0 for sources that give no adjusted close.
		assertEquals(adjClose, q.getAdjClose());
	}

	@Test
	void eachSourceDeliversTheDataFilesQuotes() {
		// These resources are fetched straight from getResourceFactory, which returns an
		// AbstractHistoricalQuoteResource.
		assertAcme(fetch(new GoogleCSVHistoricalQuoteResourceInfo().getResourceFactory(), "ACME"), 0.0);
		assertAcme(fetch(new GoogleGetpricesHistoricalQuoteResourceInfo().getResourceFactory(), "ACME"), 0.0);
		assertAcme(fetch(new YahooChartapiHistoricalQuoteResourceInfo().getResourceFactory(), "ACME"), 0.0);
		assertAcme(fetch(new YahooCSVHistoricalQuoteResourceInfo().getResourceFactory(), "ACME"), 40.25);
		List<HistoricalQuote> yahoo = fetch(new YahooFinanceHistoricalQuoteResourceInfo().getResourceFactory(), "ACME");
		// Example: the adjusted open checked below is 41.35 × 40.25 / 41.07 ≈ 40.524.
		assertAcme(yahoo, 40.25);
		// Open, high and low are adjusted by the close's factor.
		assertEquals(41.35 * 40.25 / 41.07, yahoo.get(1).getAdjOpen(), 1e-9);
	}

	@Test
	void unknownSymbolFailsWhereTheSiteAnswersAnError() {
		ListQuoteResource sink = new ListQuoteResource();
		new YahooFinanceHistoricalQuoteResourceInfo().getResourceFactory().fetchQuotes("NOSUCH", day(3), day(5), sink);
		// Yahoo Finance marks the sink failed for NOSUCH, while Google getprices gives an empty
		// list without failing, as fetch asserts.
		assertTrue(sink.hasFailed());
		assertTrue(fetch(new GoogleGetpricesHistoricalQuoteResourceInfo().getResourceFactory(), "NOSUCH").isEmpty());
	}

	@Test
	void randomizedQuotesFillTheBusinessDays() {
		// Friday Jan 5 to Monday Jan 8: the weekend between gets no quotes.
		ListQuoteResource sink = new ListQuoteResource();
		new RandomizedHistoricalQuoteResourceInfo().getResourceFactory().fetchQuotes("ACME", day(5), day(8), sink);
		assertEquals(List.of(day(5), day(8)), sink.quotes.stream().map(HistoricalQuote::getDate).toList());
		// Each generated bar must be consistent: low at or below open and close, high at or above
		// both.
		for (HistoricalQuote q : sink.quotes)
			assertTrue(q.getLow() <= Math.min(q.getOpen(), q.getClose()) && Math.max(q.getOpen(), q.getClose()) <= q.getHigh());
	}

	@Test
	void dateIndexStartsAfreshWithEachFetch() {
		YahooCSVHistoricalQuoteResource resource = new YahooCSVHistoricalQuoteResourceInfo().getResourceFactory();
		DateIndexedQuoteResource sink = new DateIndexedQuoteResource();
		resource.fetchQuotes("ACME", day(3), day(5), sink);
		// The same sink is reused across both fetches.
		assertEquals(3, sink.quotesByDate.size());
		assertEquals(41.07, sink.quotesByDate.get(day(4)).getClose());

		resource.fetchQuotes("ACME", day(8), day(9), sink);
		// After the second fetch the index holds only Jan 8 and 9, so each fetch clears the
		// earlier dates; the list holds Jan 9 first.
		assertEquals(Map.of(day(8), sink.quotes.get(1), day(9), sink.quotes.get(0)), sink.quotesByDate);
	}
}
