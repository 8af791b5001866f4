/*
 * Tests the live quote resources. Google JSON and Yahoo CSV fetch through the QuoteStub proxy into
 * a QuoteRegistry, while the random resource pushes generated quotes on a timer between startPush
 * and stopPush. Further tests cover Google's batching, the status after a failed request,
 * symbol-change notification, and copying the symbol set while another thread changes it.
 */
package com.norlanix.quotes.live.resources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.norlanix.base.Money;
import com.norlanix.quotes.live.LiveQuote;
import com.norlanix.quotes.live.QuoteListener;

import app.reports.summary.ConnectionStatus;
import app.reports.summary.QuoteResourceConfig;
import com.sun.net.httpserver.HttpServer;

/**
 * The live quote sources against the quote stand-in (stubs/quotes, data in live-quotes.csv),
 * reached as the HTTP proxy.
 */
class LiveQuoteResourcesTest {

	static HttpServer stub;

	@BeforeAll
	static void startStub() throws Exception {
		stub = quotes.QuoteStub.startAsProxy();
	}

	@AfterAll
	static void stopStub() {
		stub.stop(0);
	}

	static void assertMoney(String expected, Money actual) {
		assertTrue(Money.valueOf(expected).isEqualTo(actual), "expected " + expected + " but was " + actual);
	}

	@Test
	void googleQuotesReachRegistry() {
		GoogleJsonQuoteResource resource = new GoogleJSONQuoteResourceInfo().getResourceFactory().createResource();
		QuoteRegistry registry = new QuoteRegistry();
		resource.requestQuotes(List.of("ACME", "BOLT"), registry);

		LiveQuote acme = registry.getQuotes().get("ACME");
		assertMoney("41.52", acme.getLastTrade());
		// Change points 0.42 is last trade 41.52 minus previous close 41.10.
		assertMoney("0.42", acme.getChangePoints());
		assertMoney("41.10", acme.getPreviousClose());
		assertEquals(1250000L, acme.getVolume());
		SimpleDateFormat nyTime = new SimpleDateFormat("MM-dd HH:mm");
		nyTime.setTimeZone(TimeZone.getTimeZone("America/New_York"));
		// Formatted in New York time so the check does not depend on the machine's zone.
		assertEquals("01-12 16:00", nyTime.format(acme.getLastTradeDate()));
		assertEquals(35400L, registry.getQuotes().get("BOLT").getVolume());
		assertEquals(ConnectionStatus.CONNECTION_OK, resource.getStatus());

		// a quote without the change field has no previous close to work out
		GoogleLiveQuote noChange = new GoogleLiveQuote();
		noChange.setLastTrade(Money.valueOf("41.52"));
		assertNull(noChange.getPreviousClose());
	}

	@Test
	void googleAsksForManySymbolsInBatchesOfForty() {
		List<Integer> batches = new ArrayList<Integer>();
		// Records each batch's size, then lets the real fetch run.
		GoogleJsonQuoteResource resource = new GoogleJsonQuoteResource() {
			@Override
			protected void fetchBatch(List<String> symbols, QuoteListener listener) throws app.reports.summary.QuoteFetchException {
				batches.add(symbols.size());
				super.fetchBatch(symbols, listener);
			}
		};
		// Created directly, so the default config is passed in here.
		resource.setConfig(new GoogleJSONQuoteResourceInfo().getDefaultResourceConfig());
		// a known symbol in each batch: a batch of unknown ones only gets a 400, which ends the request
		List<String> symbols = new ArrayList<String>();
		// 81 symbols: ACME at 0, BOLT at 40 and OLDCO at 80 open the three batches of 40, 40 and
		// 1.
		for (int i = 0; i < 81; i++)
			symbols.add(i == 0 ? "ACME" : i == 40 ? "BOLT" : i == 80 ? "OLDCO" : "NONE" + i);
		QuoteRegistry registry = new QuoteRegistry();
		resource.requestQuotes(symbols, registry);

		assertEquals(List.of(40, 40, 1), batches);
		// Only the known symbols reach the registry, in batch order.
		assertEquals(List.of("ACME", "BOLT", "OLDCO"), new ArrayList<String>(registry.getQuotes().keySet()));
	}

	@Test
	void failedRequestSetsConnectionError() {
		GoogleJsonQuoteResource resource = new GoogleJSONQuoteResourceInfo().getResourceFactory().createResource();
		QuoteRegistry registry = new QuoteRegistry();
		resource.requestQuotes(List.of("NOSUCH"), registry); // the site answers 400

		// The 400 sets CONNECTION_ERROR and adds nothing to the registry.
		assertEquals(ConnectionStatus.CONNECTION_ERROR, resource.getStatus());
		assertTrue(registry.getQuotes().isEmpty());
	}

	@Test
	void yahooQuotesValidInvalidAndChangedSymbol() {
		YahooCsvQuoteResource resource = new YahooCSVQuoteResourceInfo().getResourceFactory().createResource();
		List<String> changes = new ArrayList<String>();
		// Called with the old and new symbol for each rename found.
		resource.setSymbolChangeListener((oldSymbol, newSymbol) -> changes.add(oldSymbol + ">" + newSymbol));
		QuoteRegistry registry = new QuoteRegistry();
		resource.requestQuotes(List.of("ACME", "BOLT", "NOSUCH", "OLDCO"), registry);

		LiveQuote acme = registry.getQuotes().get("ACME");
		assertTrue(acme.isValidSymbol());
		assertMoney("41.52", acme.getLastTrade());
		// Yahoo gives the same ACME figures as Google.
		assertMoney("41.10", acme.getPreviousClose());
		assertEquals(1250000L, acme.getVolume());
		assertTrue(registry.getQuotes().get("BOLT").isValidSymbol());
		assertFalse(registry.getQuotes().get("NOSUCH").isValidSymbol());
		LiveQuote oldco = registry.getQuotes().get("OLDCO");
		// OLDCO's quote stays under its old key and is flagged as changed.
		assertTrue(oldco.isSymbolChanged());
		assertMoney("8.75", oldco.getLastTrade());
		assertEquals(List.of("OLDCO>NEWCO"), changes);
	}

	@Test
	void randomQuotesArePushedUntilStopped() throws Exception {
		RandomizedQuoteResourceInfo info = new RandomizedQuoteResourceInfo();
		RandomQuoteResource resource = info.getResourceFactory().createResource();
		QuoteResourceConfig config = info.getDefaultResourceConfig();
		// Zero delay and a 20 ms interval let both symbols arrive within the polling loop below.
		config.put(RandomizedQuoteResourceInfo.PUSH_DELAY_KEY, 0);
		config.put(RandomizedQuoteResourceInfo.PUSH_INTERVAL_KEY, 20);
		resource.setConfig(config);
		QuoteRegistry registry = new QuoteRegistry();
		resource.setManager(registry);
		resource.addSymbols(List.of("AAA", "BBB"));

		assertTrue(resource.startPush());
		// Polls at most 100 times 20 ms, about 2 s, for a quote of each symbol.
		for (int i = 0; i < 100 && registry.getQuotes().size() < 2; i++)
			Thread.sleep(20);
		assertTrue(resource.stopPush());
		assertEquals(List.of("AAA", "BBB"), new ArrayList<String>(registry.getQuotes().keySet()));
		// The pause lets a push already under way finish before the reset; no quote in the 100 ms
		// after it shows the timer has stopped.
		Thread.sleep(50);
		registry.reset();
		Thread.sleep(100);
		assertTrue(registry.getQuotes().isEmpty());
	}

	@Test
	void otherPushTypeStartsNothing() throws Exception {
		RandomizedQuoteResourceInfo info = new RandomizedQuoteResourceInfo();
		RandomQuoteResource resource = info.getResourceFactory().createResource();
		QuoteResourceConfig config = info.getDefaultResourceConfig();
		// With push type "poll" startPush returns false and starts nothing, so stopPush has
		// nothing to stop either.
		config.put(RandomizedQuoteResourceInfo.PUSH_TYPE_KEY, "poll");
		config.put(RandomizedQuoteResourceInfo.PUSH_DELAY_KEY, 0);
		resource.setConfig(config);
		QuoteRegistry registry = new QuoteRegistry();
		resource.setManager(registry);
		resource.addSymbol("AAA");

		assertFalse(resource.startPush());
		Thread.sleep(100);
		assertTrue(registry.getQuotes().isEmpty());
		assertFalse(resource.stopPush());
	}

	@Test
	void symbolsChangeWhileTheyAreCopied() throws Exception {
		// No config or manager: only the symbol set is used.
		RandomQuoteResource resource = new RandomQuoteResource();
		for (int i = 0; i < 100; i++)
			resource.addSymbol("S" + i);
		Thread changer = new Thread(() -> {
			// Each symbol is removed and re-added 2000 times, so at most one is missing at any
			// instant.
			for (int i = 0; i < 200000; i++) {
				resource.removeSymbol("S" + i % 100);
				resource.addSymbol("S" + i % 100);
			}
		});
		changer.start();
		while (changer.isAlive()) {
			int size = resource.getSymbols().size();
			// getSymbols must copy a consistent set: 99 or 100 symbols, never a partial copy or an
			// exception.
			assertTrue(size == 99 || size == 100, "copied " + size);
		}
	}
}
