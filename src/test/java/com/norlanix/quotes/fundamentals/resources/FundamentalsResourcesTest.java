/*
 * Tests two fundamentals sources through the QuoteStub server, which startAsProxy starts once for
 * the class. The Yahoo CSV resource answers one quote per requested symbol, in request order. The
 * combined resource fetches symbols such as ACME from Google and suffixed ones such as ABX.L from
 * Yahoo on an executor, and signals completion through QuoteConsumer.end. Money is compared by
 * value, and dividend dates by month and day resolved to the year nearest today.
 */
package com.norlanix.quotes.fundamentals.resources;

import static org.junit.jupiter.api.Assertions.*;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.norlanix.base.Currency;
import com.norlanix.base.Money;
import com.norlanix.base.QuoteSource;
import com.norlanix.quotes.fundamentals.BaseFundamentalsQuote;
import com.norlanix.quotes.fundamentals.FundamentalsQuote;
import com.norlanix.quotes.fundamentals.FundamentalsResource;
import com.norlanix.quotes.fundamentals.QuoteConsumer;
import com.sun.net.httpserver.HttpServer;

import quotes.QuoteStub;

class FundamentalsResourcesTest {

    /**
     * Shared by every test; started before the first and stopped after the last.
     */
    static HttpServer stub;

    @BeforeAll
    static void startStandIn() throws Exception {
        stub = QuoteStub.startAsProxy();
    }

    @AfterAll
    static void stopStandIn() {
        stub.stop(0);
    }

    @Test
    void yahooCsvDeliversFundamentalsOfNonUsSymbols() {
        FundamentalsResource resource = new YahooCSVFundamentalsResourceInfo().getResourceFactory().create();
        List<FundamentalsQuote> quotes = new ArrayList<>();
        // Used synchronously: the assertions follow right after, so all three quotes have arrived
        // when retrieve returns.
        resource.retrieve(List.of("ABX.L", "KRN.DE", "NOSUCH.L"), quotes::add);

        // The unknown symbol still gives a quote, marked invalid, so the count matches the
        // request.
        assertEquals(3, quotes.size());
        BaseFundamentalsQuote abx = (BaseFundamentalsQuote) quotes.get(0);
        assertEquals("ABX.L", abx.getSymbol());
        assertTrue(abx.isValid());
        assertEquals("Abbex Holdings plc", abx.getName());
        assertEquals(Currency.GBP, abx.getCurrency());
        assertMoney("350.10", abx.getWeeks52Low());
        assertMoney("455.00", abx.getWeeks52High());
        assertMoney("0.31", abx.getEarningsPerShare());
        assertMoney("13.31", abx.getPeRatio());
        assertMoney("2450000000", abx.getMarketCap());
        // float shares come as "5,830,000,000", split over several CSV columns
        assertEquals(5830000000L, abx.getFloatShares());
        // Dec 30 and Nov 14, in whichever year puts them within 90 days of today.
        assertDayNearToday(12, 30, abx.getDividendPayDate());
        assertDayNearToday(11, 14, abx.getExDividendDate());

        BaseFundamentalsQuote krn = (BaseFundamentalsQuote) quotes.get(1);
        assertEquals("Kronberg AG", krn.getName());
        assertMoney("17800000000", krn.getMarketCap());
        assertDayNearToday(5, 8, krn.getDividendPayDate());

        assertEquals("NOSUCH.L", quotes.get(2).getSymbol());
        assertFalse(quotes.get(2).isValid());

        // a line cut short after the exchange column gives an empty quote
        String cut = "\"ABX.L\",\"350.10 - 455.00\",1250000" + ",1.0".repeat(21) + ",\"LSE\"";
        // The line carries the symbol, the 52-week range, a volume, 21 numbers and the exchange;
        // parseLine still sets no symbol for it.
        assertNull(new YahooCsvFundamentalsResource().parseLine(cut).getSymbol());
    }

    @Test
    void combinedTakesUsSymbolsFromGoogleAndTheRestFromYahoo() throws Exception {
        CombinedFundamentalsResource resource = new YahooFinanceFundamentalsQuoteResourceInfo().getResourceFactory().createResource();
        ExecutorService pool = Executors.newFixedThreadPool(4);
        // The resource hands its work to the four-thread pool, so quotes can arrive on several
        // threads; hence the synchronized list and the latch.
        resource.setExecutor(pool::execute);
        List<FundamentalsQuote> quotes = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch done = new CountDownLatch(1);
        resource.retrieve(List.of("ACME", "ABX.L", "ZZZZ", "NOSUCH.L", "WIDG"), new QuoteConsumer() {
            public void accept(FundamentalsQuote quote) {
                quotes.add(quote);
            }

            public void end() {
                done.countDown();
            }
        });
        // end() is the only completion signal; the 20 s limit fails the test instead of hanging
        // it.
        assertTrue(done.await(20, TimeUnit.SECONDS));
        pool.shutdown();

        Map<String, BaseFundamentalsQuote> bySymbol = new HashMap<>();
        quotes.forEach(q -> bySymbol.put(q.getSymbol(), (BaseFundamentalsQuote) q));
        assertEquals(5, quotes.size());
        // Five distinct symbols among five quotes means no symbol was answered twice.
        assertEquals(5, bySymbol.size());
        assertEquals(QuoteSource.YAHOO, bySymbol.get("ABX.L").getSource());
        assertMoney("13.31", bySymbol.get("ABX.L").getPeRatio());
        for (String us : List.of("ACME", "WIDG")) {
            assertEquals(QuoteSource.GOOGLE, bySymbol.get(us).getSource());
            assertTrue(bySymbol.get(us).isValid());
        }
        assertEquals("Acme Corp", bySymbol.get("ACME").getName());
        assertMoney("2.05", bySymbol.get("ACME").getEarningsPerShare());
        assertMoney("19700000000", bySymbol.get("ACME").getMarketCap());
        assertEquals(1310000L, bySymbol.get("ACME").getAverageVolume());
        // Unknown symbols, from either source, come back invalid and nameless rather than being
        // dropped.
        for (String unknown : List.of("ZZZZ", "NOSUCH.L")) {
            assertFalse(bySymbol.get(unknown).isValid());
            assertNull(bySymbol.get(unknown).getName());
        }
    }

    static void assertMoney(String expected, Money actual) {
        // compareTo ignores scale, so "0.31" matches 0.310.
        assertEquals(0, new java.math.BigDecimal(expected).compareTo(actual.getValue()), expected + " vs " + actual);
    }

    /**
     * The day has the given month and day in this year, or in the year before or after when this
     * year's is more than 90 days away.
     */
    static void assertDayNearToday(int month, int day, Date date) {
        LocalDate now = LocalDate.now();
        LocalDate same = LocalDate.of(now.getYear(), month, day);
        long ahead = ChronoUnit.DAYS.between(now, same);
        // Example: today 2024-01-10 and Dec 30 give 2024-12-30, 355 days ahead, so 2023-12-30 is
        // expected; today 2024-12-01 gives 29 days and keeps 2024-12-30.
        LocalDate expected = same.plusYears(ahead > 90 ? -1 : ahead < -90 ? 1 : 0);
        // Converted in the system default zone, so the check compares calendar days as seen on
        // this machine.
        assertEquals(expected, date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
    }
}
