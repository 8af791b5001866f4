/*
 * Sends all requested symbols in one Google Finance JSON query, cuts the JSON array out of the
 * answer, and maps each company to a BaseFundamentalsQuote handed to the consumer. fetchQuotes
 * runs as the task that BaseFundamentalsResource.retrieve gives the executor, so the begin and end
 * calls and the logging of a FetchException happen there. money and abbreviated turn text figures
 * into Money, giving Money.NONE for unreadable text instead of failing.
 */
package com.norlanix.quotes.fundamentals.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.norlanix.base.Currency;
import com.norlanix.base.Money;
import com.norlanix.base.QuoteSource;
import com.norlanix.base.SymbolUtils;
import com.norlanix.quotes.fundamentals.BaseFundamentalsQuote;
import com.norlanix.quotes.fundamentals.QuoteConsumer;

import app.reports.summary.AbbreviatedNumber;
import app.reports.summary.FetchException;
import app.reports.summary.HttpExecutor;
import app.reports.summary.HttpRequest;
import app.reports.summary.HttpUtils;
import app.reports.summary.JsonMapperBuilder;
import app.reports.summary.QuoteUtil;
import app.reports.summary.ReaderUtil;
import app.reports.summary.ResponseException;
import app.reports.summary.VolumeParser;

/**
 * Fundamentals resource that reads Google Finance's JSON company data. Symbols Google does not
 * know are left out of its answer, so they get no quote here.
 */
public class GoogleJsonFundamentalsResource extends BaseFundamentalsResource {

    private static final Logger LOG = LoggerFactory.getLogger(GoogleJsonFundamentalsResource.class);

    /**
     * One company of the answer; the field names are Google's keys.
     */
    static class Company {
        String t, e, name, l, lo52, hi52, eps, pe, beta, mc, shares, avvo, div, yld;
    }

    @Override
    protected void fetchQuotes(final List<String> symbols, final QuoteConsumer consumer) throws FetchException {
        // An empty list sends no request and the consumer receives nothing; retrieve has already
        // filtered out a null list.
        if(symbols.isEmpty())
        {
            return;
        }
        // One request covers all symbols: AAPL and NASDAQ:GOOG are joined as "AAPL,NASDAQ:GOOG"
        // before being encoded into the q parameter.
        URL url = HttpUtils.buildUrl("http", "www.google.com",
                "/finance?output=json&q=" + HttpUtils.encode(String.join(",", symbols)));
        HttpRequest req = new HttpRequest(url);
        // Timeouts are in milliseconds: 60 seconds to read, 5 seconds to connect.
        req.setReadTimeout(60*1000);
        req.setConnectTimeout(5000);
        req.setUserAgent(HttpUtils.getUserAgent());
        req.setHeader("Accept-Encoding", "gzip,deflate,sdch");
        HttpExecutor.execute(req, (status, is) -> {
            if(status != 200)
            {
                // Any status other than 200 stops here, before parsing, so none of the symbols
                // gets a quote.
                throw new ResponseException("Got status code of "+status+" from GoogleFinance!");
            }
            for(Company c : parseCompanies(is))
            {
                // Quotes go out in the order of Google's array, one accept per company, on the
                // thread that runs this task.
                consumer.accept(toQuote(c, symbols));
            }
            return null;
        });
    }

    /**
     * The answer is a JSON array, possibly behind a "//" prefix.
     */
    Company[] parseCompanies(InputStream is) throws ResponseException {
        String body;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8))) {
            body = ReaderUtil.readAll(in);
        } catch (IOException ex) {
            throw new ResponseException("Problem reading JSON from Google Finance.", ex);
        }
        LOG.debug("'{}'", body);
        // Everything before the first '[' is dropped, so "// [{...}]" becomes "[{...}]"; a body
        // with no '[' at all is an error, not an empty result.
        int start = body.indexOf('[');
        if(start < 0)
        {
            throw new ResponseException("No JSON array from Google Finance.");
        }
        return new JsonMapperBuilder().build().readValue(body.substring(start), Company[].class);
    }

    /**
     * The quote carries the symbol as it was requested ("NASDAQ:AAPL" or "aapl" for AAPL).
     */
    BaseFundamentalsQuote toQuote(Company c, List<String> requested) {
        BaseFundamentalsQuote quote = new BaseFundamentalsQuote();
        // Falls back to Google's own ticker when no requested symbol matches it.
        String symbol = c.t;
        for(String s : requested)
        {
            // Matching ignores case and the exchange prefix; the loop does not break, so when two
            // requested spellings match, the later one in the list wins.
            if(SymbolUtils.stripExchangePrefix(s).equalsIgnoreCase(c.t))
            {
                symbol = s;
            }
        }
        quote.setSource(QuoteSource.GOOGLE);
        quote.setSymbol(symbol);
        quote.setName(c.name);
        quote.setStockExchange(c.e);
        // Decided from Google's ticker c.t, not from the requested spelling.
        quote.setCurrency(QuoteUtil.currencyFor(c.t, Currency.USD));
        quote.setLastTrade(money(c.l));
        quote.setWeeks52Low(money(c.lo52));
        quote.setWeeks52High(money(c.hi52));
        quote.setEarningsPerShare(money(c.eps));
        quote.setPeRatio(money(c.pe));
        quote.setBeta(money(c.beta));
        quote.setDividendPerShare(money(c.div));
        quote.setDividendYield(money(c.yld));
        quote.setMarketCap(abbreviated(c.mc));
        quote.setSharesOutstanding(abbreviated(c.shares));
        // A missing volume becomes the Long.MIN_VALUE marker; a value that VolumeParser cannot
        // read is not caught here.
        quote.setAverage3MonthVolume(c.avvo == null ? Long.MIN_VALUE : VolumeParser.parse(c.avvo));
        quote.setValid(true);
        return quote;
    }

    /**
     * Google leaves a figure it lacks empty or writes "-": that gives Money.NONE.
     */
    private static Money money(String text) {
        // "1,234.50" gives 1234.50, while "-" or "" make BigDecimal throw, and parse returns the
        // NONE fallback.
        return (text == null) ? Money.NONE : Money.parse(text, Money.NONE);
    }

    private static Money abbreviated(String text) {
        // Only a NumberFormatException from AbbreviatedNumber becomes Money.NONE; any other
        // exception propagates.
        try {
            return (text == null) ? Money.NONE : AbbreviatedNumber.parse(text);
        } catch (NumberFormatException ex) {
            return Money.NONE;
        }
    }
}
