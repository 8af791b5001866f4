/*
 * Stand-in for the quote sites (Yahoo Finance, Google Finance, Dukascopy), for tests and trials
 * without the real servers. The project reaches it as its HTTP proxy (-Dhttp.proxyHost=127.0.0.1
 * -Dhttp.proxyPort=N), so each request arrives with its full URL; the route whose host and path
 * match answers it, in that site's layout, from the data files beside this file: prices.csv
 * (historical prices), live-quotes.csv (live quotes), fundamentals.csv (fundamentals) and
 * symbols.csv (symbol search).
 *
 * Start: javac -d /tmp/quotestub stubs/quotes/*.java && java -cp /tmp/quotestub quotes.QuoteStub 8089
 * (from the project root, which the data files are read relative to).
 */
package quotes;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class QuoteStub {

	/** One line per route, grouped by the kind of quotes. */
	static final List<Route> ROUTES = List.of(
		// historical quotes
		new DukascopyRoute()
		, new GoogleCsvRoute()
		, new GoogleGetpricesRoute()
		, new YahooTableRoute()
		, new YahooChartapiRoute()
		, new YahooDownloadRoute()

		// live quotes
		, new GoogleInfoRoute()
		, new YahooQuotesRoute()

		// fundamentals
		, new YahooFundamentalsRoute()
		, new GoogleFundamentalsRoute()

		// symbol search
		, new YahooAutocompleteRoute()
		, new GoogleMatchRoute()

	);

	/**
	 * Starts the stand-in on 127.0.0.1 at the port (0 picks a free one); the server's address
	 * holds the port bound.
	 */
	public static HttpServer start(int port) throws IOException {
		PriceData prices = PriceData.load();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> answer(exchange, prices));
		server.start();
		return server;
	}

	/**
	 * Starts the stand-in on a free port and makes it this JVM's HTTP proxy, as the tests use it.
	 */
	public static HttpServer startAsProxy() throws IOException {
		HttpServer server = start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
		System.out.println("Quote stand-in listening on 127.0.0.1:" + server.getAddress().getPort());
	}

	static void answer(HttpExchange exchange, PriceData prices) throws IOException {
		URI uri = exchange.getRequestURI();
		// Through a proxy the request line holds the absolute URL; sent directly, the Host header
		// names the site.
		String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host").replaceFirst(":.*", "");
		Query query = new Query(host, uri.getPath(), uri.getRawQuery());
		Route chosen = null;
		for (Route route : ROUTES) {
			if (route.claims(query)) {
				chosen = route;
				break;
			}
			if (chosen == null && route.matches(host, uri.getPath()))
				chosen = route;
		}
		Reply reply = chosen != null ? chosen.answer(query, prices) : new Reply(404, "text/plain", "No such page: " + host + uri.getPath());
		byte[] body = reply.body().getBytes(StandardCharsets.UTF_8);
		String accepted = exchange.getRequestHeaders().getFirst("Accept-Encoding");
		if (accepted != null && accepted.contains("gzip")) {
			ByteArrayOutputStream zipped = new ByteArrayOutputStream();
			try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
				gzip.write(body);
			}
			body = zipped.toByteArray();
			exchange.getResponseHeaders().set("Content-Encoding", "gzip");
		}
		exchange.getResponseHeaders().set("Content-Type", reply.contentType());
		exchange.sendResponseHeaders(reply.status(), body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
