/*
 * Tests the symbol search resources through the QuoteStub proxy: Yahoo and Google searches, the
 * combined search called directly and through searchAsync, failure of one or both sources,
 * timeouts from config, and a malformed Yahoo reply. Recorder counts begin and end calls and notes
 * the thread results arrive on, and search checks that each is called once. Tests that point
 * http.proxyPort elsewhere restore the stub's port in finally, since every later test uses that
 * property.
 */
package com.norlanix.quotes.symbolsearch.resources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.norlanix.quotes.symbolsearch.SymbolSearchResult;
import com.sun.net.httpserver.HttpServer;

import app.reports.summary.ConnectionStatus;
import app.reports.summary.ResourceConfig;
import app.reports.summary.ScrapeException;
import quotes.QuoteStub;

class SymbolSearchResourceTest {

	static HttpServer stub;

	@BeforeAll
	static void startStub() throws Exception {
		stub = QuoteStub.startAsProxy();
	}

	@AfterAll
	static void stopStub() {
		stub.stop(0);
	}

	/** Counts begin and end, notes the thread hits arrive on, and lets a test wait for end. */
	static class Recorder extends SearchResultCollector {
		int begins, ends;
		String thread;
		final CountDownLatch ended = new CountDownLatch(1);

		@Override
		public void begin() {
			super.begin();
			begins++;
		}

		@Override
		public void onResult(SymbolSearchResult result) {
			super.onResult(result);
			// Overwritten per result, so it names the thread of the last one.
			thread = Thread.currentThread().getName();
		}

		@Override
		public void end() {
			ends++;
			ended.countDown();
		}

		List<String> hits() {
			List<String> hits = new ArrayList<>();
			// One line per hit: source, query symbol, name and exchange, for list comparison.
			for (SymbolSearchResult r : getResults())
				hits.add(r.getSource() + " " + r.getQuerySymbol() + " " + r.getName() + " " + r.getExchange());
			return hits;
		}
	}

	static int closedPort() throws Exception {
		// Binds a free port and closes it at once, so a proxy set to it refuses connections and
		// any request fails fast.
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	static Recorder search(AbstractSymbolSearchResource resource, String text) {
		Recorder callback = new Recorder();
		resource.search(text, callback);
		// search is synchronous here: begin and end have each run once by the time it returns.
		assertEquals(1, callback.begins);
		assertEquals(1, callback.ends);
		return callback;
	}

	@Test
	void yahooAndGoogleHandTheHitsForAPartialNameToTheCallback() throws Exception {
		Recorder yahoo = search(new YahooJSONSymbolSearchResourceInfo().getResourceFactory().createSearchResource(), "micro");
		assertFalse(yahoo.hasFailed());
		assertEquals(List.of("YAHOO MSFT Microsoft Corporation NASDAQ", "YAHOO MU Micron Technology Inc. NASDAQ"), yahoo.hits());
		Recorder google = search(new GoogleJSONSymbolSearchResourceInfo().getResourceFactory().createSearchResource(), "micro");
		assertFalse(google.hasFailed());
		// Google's query symbol carries the exchange prefix; Yahoo's does not.
		assertEquals(List.of("GOOGLE NASDAQ:MSFT Microsoft Corporation NASDAQ", "GOOGLE NASDAQ:MU Micron Technology Inc. NASDAQ"), google.hits());

		// Blank text sends no request: with the proxy pointed at a closed port one would fail.
		System.setProperty("http.proxyPort", String.valueOf(closedPort()));
		try {
			for (AbstractSymbolSearchResource resource : List.of(new YahooSymbolSearchResource(), new GoogleSymbolSearchResource())) {
				Recorder blank = search(resource, "  ");
				assertFalse(blank.hasFailed());
				assertTrue(blank.getResults().isEmpty());
				// No request was made, so the status stays CONNECTION_OK.
				assertEquals(ConnectionStatus.CONNECTION_OK, resource.getStatus());
			}
		} finally {
			System.setProperty("http.proxyPort", String.valueOf(stub.getAddress().getPort()));
		}
	}

	@Test
	void combinedSearchInterleavesTheSourcesAndSurvivesOneFailing() throws Exception {
		List<String> both = List.of("YAHOO MSFT Microsoft Corporation NASDAQ", "GOOGLE NASDAQ:MSFT Microsoft Corporation NASDAQ",
			"YAHOO MU Micron Technology Inc. NASDAQ", "GOOGLE NASDAQ:MU Micron Technology Inc. NASDAQ");
		CombinedSymbolSearchResource combined = new AggregateSymbolSearchResourceInfo().getResourceFactory().createSearchResource();
		// Combined hits alternate source by source: Yahoo's first hit, Google's first, then the
		// second of each.
		assertEquals(both, search(combined, "micro").hits());

		Recorder async = new Recorder();
		combined.searchAsync("micro", async);
		assertTrue(async.ended.await(10, TimeUnit.SECONDS));
		assertEquals(both, async.hits());
		// Hits arrive on the thread that the collector's getName names, not on the test thread.
		assertEquals(async.getName(), async.thread);
		assertNotEquals(Thread.currentThread().getName(), async.thread);

		// Google answering 404 fails its part alone; Yahoo's hits still arrive.
		combined.googleSearch = new GoogleSymbolSearchResource() {
			@Override
			String buildSearchPath(String search) {
				return "/finance/nomatch?q=" + search;
			}
		};
		Recorder oneFailed = search(combined, "micro");
		assertFalse(oneFailed.hasFailed());
		assertEquals(List.of(both.get(0), both.get(2)), oneFailed.hits());
		// The failing part's own status records the error, while the combined search still
		// succeeds.
		assertEquals(ConnectionStatus.CONNECTION_ERROR, combined.googleSearch.getStatus());

		// Both failing, with the proxy at a closed port, fails the search.
		System.setProperty("http.proxyPort", String.valueOf(closedPort()));
		try {
			assertTrue(search(combined, "micro").hasFailed());
			// Only when both parts fail does the combined search fail and its own status become
			// CONNECTION_ERROR.
			assertEquals(ConnectionStatus.CONNECTION_ERROR, combined.getStatus());
		} finally {
			System.setProperty("http.proxyPort", String.valueOf(stub.getAddress().getPort()));
		}
	}

	@Test
	void searchesWaitAsLongAsTheirConfigSays() throws Exception {
		// A proxy that takes the request and never answers: the read timeout ends the wait.
		try (ServerSocket silent = new ServerSocket(0)) {
			// The socket's backlog completes the connection but nothing reads or answers, so only
			// the read timeout ends the request.
			System.setProperty("http.proxyPort", String.valueOf(silent.getLocalPort()));
			for (AbstractSymbolSearchResource resource : List.of(new YahooSymbolSearchResource(), new GoogleSymbolSearchResource())) {
				ResourceConfig config = new ResourceConfig();
				// Both infos' keys go in one config, so either resource finds its own 100 ms
				// connect and read limits.
				config.put(YahooJSONSymbolSearchResourceInfo.soTimeoutConfig, 100);
				config.put(YahooJSONSymbolSearchResourceInfo.connectionTimeoutConfig, 100);
				config.put(GoogleJSONSymbolSearchResourceInfo.soTimeoutConfig, 100);
				config.put(GoogleJSONSymbolSearchResourceInfo.connectionTimeoutConfig, 100);
				resource.configure(config);
				long start = System.nanoTime();
				assertTrue(search(resource, "micro").hasFailed());
				// 1.5 s allows for the 100 ms limits plus setup while catching a wait that ignores
				// the config.
				assertTrue(System.nanoTime() - start < 1_500_000_000L, "waited past the configured 100 ms");
			}
		} finally {
			System.setProperty("http.proxyPort", String.valueOf(stub.getAddress().getPort()));
		}
	}

	@Test
	void aBadYahooLayoutFailsTheSearch() {
		YahooSymbolSearchResource yahoo = new YahooSymbolSearchResource();
		// A ResultSet without results makes parseStream throw ScrapeException rather than report
		// no hits.
		assertThrows(ScrapeException.class,
			() -> yahoo.parseStream(new ByteArrayInputStream("{\"ResultSet\":{}}".getBytes()), new Recorder()));
	}
}
