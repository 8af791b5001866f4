/*
 * Tests the Dukascopy currency resource by pointing the JVM's http.proxyHost and http.proxyPort at
 * a local server: either the QuoteStub data server or one that counts requests and answers each
 * with a fixed status. Each test installs its own server through proxy, and stop shuts it down
 * after the test.
 */
package com.norlanix.quotes.historical.resources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.norlanix.quotes.historical.HistoricalQuote;
import com.sun.net.httpserver.HttpServer;

import app.reports.summary.ConnectionStatus;
import quotes.QuoteStub;

class DukascopyHistoricalCurrencyQuoteResourceTest {

	HttpServer server;
	/**
	 * Incremented by the proxyAnswering handler, once per request received.
	 */
	final AtomicInteger requests = new AtomicInteger();
	final DukascopyHistoricalCurrencyQuoteResource resource = new DukascopyHistoricalCurrencyQuoteResourceInfo().getResourceFactory().createResource();
	final ListQuoteResource sink = new ListQuoteResource();

	/** Makes server the HTTP proxy, as ProxyFinder reads it. */
	void proxy(HttpServer server) {
		this.server = server;
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	/** A proxy that counts the requests and answers each with status. */
	void proxyAnswering(int status) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			requests.incrementAndGet();
			// Length -1 sends the status with no body.
			exchange.sendResponseHeaders(status, -1);
			exchange.close();
		});
		server.start();
		proxy(server);
	}

	@AfterEach
	void stop() {
		// Every test must install a server through proxy first, since server is dereferenced here.
		server.stop(0);
	}

	@Test
	void dailyPairQuotesArriveInTheList() throws Exception {
		proxy(QuoteStub.start(0));
		resource.fetchQuotes("EUR/USD", HistoricalQuoteResourcesTest.day(3), HistoricalQuoteResourcesTest.day(5), sink);

		assertFalse(sink.hasFailed());
		assertEquals(ConnectionStatus.CONNECTION_OK, resource.getStatus());
		// Dukascopy sends the 250 points up to the end date: the data file's four days up to Jan 5.
		assertEquals(4, sink.quotes.size());
		HistoricalQuote last = sink.quotes.get(3);
		// The last quote is the end date itself, Jan 5.
		assertEquals(HistoricalQuoteResourcesTest.day(5), last.getDate());
		assertEquals(1.1075, last.getOpen());
		assertEquals(1.1144, last.getHigh());
		assertEquals(1.1037, last.getLow());
		assertEquals(1.1128, last.getClose());
		// Adjusted close equals the close for this source.
		assertEquals(1.1128, last.getAdjClose());
		assertEquals(74419, last.getVolume());
	}

	@Test
	void unknownPairSendsNoRequest() throws Exception {
		proxyAnswering(200);
		resource.fetchQuotes("EUR/XYZ", HistoricalQuoteResourcesTest.day(3), HistoricalQuoteResourcesTest.day(5), sink);

		// An unknown pair is dropped before any request and is not counted as a failure.
		assertEquals(0, requests.get());
		assertFalse(sink.hasFailed());
		assertTrue(sink.quotes.isEmpty());
	}

	@Test
	void badStatusFailsTheSink() throws Exception {
		proxyAnswering(503);
		resource.fetchQuotes("EUR/USD", HistoricalQuoteResourcesTest.day(3), HistoricalQuoteResourcesTest.day(5), sink);

		// Exactly one request: the 503 is not retried but fails the sink and sets
		// CONNECTION_ERROR.
		assertEquals(1, requests.get());
		assertTrue(sink.hasFailed());
		assertTrue(sink.quotes.isEmpty());
		assertEquals(ConnectionStatus.CONNECTION_ERROR, resource.getStatus());
	}
}
