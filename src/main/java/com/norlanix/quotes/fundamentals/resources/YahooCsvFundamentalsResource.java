/*
 * Fetches fundamentals over HTTP in batches of at most 150 symbols, turns each CSV line of the
 * response into a YahooFundamentalsQuote and passes it to the consumer. fetchQuotes splits the
 * list, and fetchBatch builds the request from FIELD_MAP and the symbols. CsvResponseHandler
 * checks the status and calls back into parseStream, and parseLine maps fixed column positions
 * onto the quote. Date columns go through parseDate, which tries the DateParser first and then
 * falls back to dd-MMM-yy parsing in the US locale.
 */
package com.norlanix.quotes.fundamentals.resources;

import com.norlanix.base.Currency;
import com.norlanix.base.DateParser;
import com.norlanix.base.DateUtil;
import com.norlanix.base.Money;
import com.norlanix.base.MoneyConstants;

import com.norlanix.quotes.fundamentals.BaseFundamentalsQuote;
import com.norlanix.quotes.fundamentals.FundamentalsQuote;
import com.norlanix.quotes.fundamentals.QuoteConsumer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.reports.summary.AbbreviatedNumber;
import app.reports.summary.DateFormats;
import app.reports.summary.DateFormatter;
import app.reports.summary.FetchException;
import app.reports.summary.HandlerException;
import app.reports.summary.HttpExecutor;
import app.reports.summary.HttpRequest;
import app.reports.summary.QuoteUtil;
import app.reports.summary.SimpleDate;

/**
 * Fundamentals resource that reads Yahoo data from their CSV api.
 */
public class YahooCsvFundamentalsResource extends BaseFundamentalsResource {

    private static final Logger LOG = LoggerFactory.getLogger(YahooCsvFundamentalsResource.class);

    /**
     * Map of yahoo symbols to field names used for parsing the CSV file.
     */
    private static final String[][] FIELD_MAP = new String[][] {
        new String[] { "s",  "symbol" },                        // $1
        new String[] { "w",  "weeks52Range" },                // $2
        new String[] { "a2", "average3MonthVolume" },     // $3
        new String[] { "e",  "earningsPerShare" },       // $4
        new String[] { "r",  "peRatio" },                       // $5
        new String[] { "s7", "shortRatio" },                    // $6
        new String[] { "r1", "dividendPayDate" },          // $7
        new String[] { "q",  "exDividendDate" },            // $8
        new String[] { "d",  "dividendPerShare" },        // $9
        new String[] { "y",  "dividendYield" },              // $10
        new String[] { "j1", "marketCap" },                // $11
        new String[] { "t8", "oneYearTargetPrice" },    // $12
        new String[] { "e7", "epsEstimateCurrentYear" }, // $13
        new String[] { "e8", "epsEstimateNextYear" },   // $14
        new String[] { "e9", "epsEstimateNextQuarter" }, // $15
        new String[] { "r6", "pricePerEPSEstimateCurrentYear" }, // $16
        new String[] { "r7", "pricePerEPSEstimateNextYear" },        // $17
        new String[] { "r5", "pegRatio" },             // $18
        new String[] { "b4", "bookValue" },             // $19
        new String[] { "p6", "pricePerBook" },      // $20
        new String[] { "p5", "pricePerSales" },     // $21
        new String[] { "j4", "ebitda" },                        // $22
        new String[] { "m3", "movingAve50Days" },    // $23
        new String[] { "m4", "movingAve200Days" },     // $24
        new String[] { "x",  "stockExchange" },            // $25
        new String[] { "e1", "error" },                          // $26
        new String[] { "l1", "lastTrade" },                   // $27
        new String[] { "p",  "previousClose" },             // $28
        new String[] { "n",  "name" },                             // $29
        new String[] { "s",  "symbol" },                        // $30
        new String[] { "f6", "floatShares" },                // $31
    };

    /**
     * Tried first for every date column; its ParseException is what triggers the fallback parsing
     * in parseDate.
     */
    DateParser dateParser = new DateParser();

    @Override
    protected void fetchQuotes(final List<String> symbols, QuoteConsumer consumer) throws FetchException {

        final int BATCH_MAX=150;

        // Lists of up to 150 symbols go out as one request. Longer lists are cut into consecutive
        // 150-symbol subList views plus a final remainder, so 320 symbols become [0,150),
        // [150,300) and [300,320). At exactly 300 the loop stops with i=150 and the remainder is
        // [150,300), so no empty batch is sent.
        if(symbols.size() <= BATCH_MAX)
        {
            fetchBatch(symbols, consumer);
            return;
        }

        int i=0;
        while(i+BATCH_MAX < symbols.size())
        {
            fetchBatch(symbols.subList(i, i+BATCH_MAX), consumer);
            i+=BATCH_MAX;
        }
        fetchBatch(symbols.subList(i, symbols.size()), consumer);
    }

    void fetchBatch(List<String> symbols, QuoteConsumer consumer) throws FetchException {

        // A null URL from buildUrl ends the batch with no request made and no quotes delivered.
        String apiUrl = QuoteUtil.buildUrl(FIELD_MAP, symbols);
        if(apiUrl == null)
        {
            return;
        }
        URL ep = QuoteUtil.toUrl(apiUrl);
        HttpRequest req = new HttpRequest(ep);
        req.setReadTimeout(60*1000);
        req.setConnectTimeout(5000);
        req.setHeader("Accept-Encoding", "gzip,deflate,sdch");
        // The handler calls back into this instance's parseStream with the consumer, and that is
        // how the batch's quotes are delivered.
        HttpExecutor.execute(req, new CsvResponseHandler(this, consumer));
    }

    /**
     * Each line, blank ones included, is trimmed and produces exactly one quote for the consumer.
     * A line that parseLine cannot use yields an empty quote with no symbol. An IOException while
     * reading is rethrown as a HandlerException.
     */
    protected void parseStream(InputStream is, QuoteConsumer consumer) throws HandlerException {
        BufferedReader in = new BufferedReader(new InputStreamReader(is));
        String line = null;
        try {
            while ((line = in.readLine()) != null) {
                line = line.trim();
                LOG.debug("'{}'",line);
                consumer.accept(parseLine(line));
            }
        }catch (IOException ex) {
            throw new HandlerException(ex);
        }
    }

    /**
     * Columns read by index: 0 is the symbol, 1 the range, 2 the volume, 3 to 23 numeric and date
     * figures, 24 the stock exchange, 26 the adjustment, 27 the rate, 28 the name, and 30 onward
     * the extras. Columns 25 and 29 are skipped.
     */
    FundamentalsQuote parseLine(String line) {

        // each line is one csv record whose fields follow the order of FIELD_MAP,
        // so we load it into an array, and then walk the array and populate the model.

        String[] values = QuoteUtil.splitCsv(line);
        // With fewer than 29 fields, the ones read below, the record is not used, and an empty
        // quote without a symbol is returned.
        if((values == null) || (values.length < 29))
        {
            LOG.debug("array length={}", values == null ? "null" : values.length);
            return new BaseFundamentalsQuote();
        }
        
        YahooFundamentalsQuote target = new YahooFundamentalsQuote();

        target.setSymbol(values[0]);
        // The currency is looked up from the symbol, with USD passed as the fallback.
        target.setCurrency(QuoteUtil.currencyFor(target.getSymbol(),Currency.USD));
        
        // A range such as "12.5 - 20.3" gives a low of 12.5 and a high of 20.3. Anything without
        // the " - " separator, such as "N/A", sets both to the default amount.
        Matcher m = RANGE_PATTERN.matcher(values[1]);
        if(m.matches())
        {
            target.setWeeks52Low(Money.parse(m.group(1)));
            target.setWeeks52High(Money.parse(m.group(2)));
        }
        else
        {
            target.setWeeks52Low(MoneyConstants.defaultAmount);
            target.setWeeks52High(MoneyConstants.defaultAmount);
        }
        
        target.setAverage3MonthVolume(QuoteUtil.parseLong(values[2]));

        target.setEarningsPerShare(Money.parse(values[3]));
        target.setPeRatio(Money.parse(values[4]));
        target.setShortRatio(Money.parse(values[5]));

        target.setDividendPayDate(parseDate(values[6]));
        target.setExDividendDate(parseDate(values[7]));

        target.setDividendPerShare(Money.parse(values[8]));
        target.setDividendYield(Money.parse(values[9]));
        target.setMarketCap(AbbreviatedNumber.parse(values[10]));
        target.setOneYearTargetPrice(Money.parse(values[11]));
        target.setEpsEstimateCurrentYear(Money.parse(values[12]));
        target.setEpsEstimateNextYear(Money.parse(values[13]));
        target.setEpsEstimateNextQuarter(Money.parse(values[14]));
        target.setPricePerEPSEstimateCurrentYear(Money.parse(values[15]));
        target.setPricePerEPSEstimateNextYear(Money.parse(values[16]));
        target.setPegRatio(Money.parse(values[17]));

        target.setBookValue(Money.parse(values[18]));
        target.setPricePerBook(Money.parse(values[19]));
        target.setPricePerSales(Money.parse(values[20]));

        target.setEbitda(AbbreviatedNumber.parse(values[21]));

        target.setMovingAve50Days(Money.parse(values[22]));
        target.setMovingAve200Days(Money.parse(values[23]));
        
        target.setStockExchange(values[24]);
        
        // The quote is marked invalid only when columns 24 and 26 both hold the literal "N/A".
        // CombinedFundamentalsResource tests this flag when choosing which symbols get
        // placeholders.
        if(values[24].equals("N/A") && values[26].equals("N/A"))
        {
            target.setValid(false);
        }
        else
        {
            target.setValid(true);
        }
        
        // element 25 (error) is not read
        
        Money adj = Money.parse(values[26]);
        Money fx = Money.parse(values[27]);
        target.setName(values[28]);
        
        String extras = "";
        
        // Columns from 30 onward are joined with no separator and then trimmed, so with 29 or 30
        // columns the extras stay empty. getFloatShares later tries to parse this string as a
        // count.
        for(int x=30; x < values.length; ++x)
        {
            extras += values[x];
        }
        
        // These package-private fields are what getFloatShares and getMarketValue in
        // YahooFundamentalsQuote work from.
        target.adjustment = adj;
        target.rate=fx;
        target.extraFields = extras.trim();
        
        return target;
    }

    /**
     * RANGE_PATTERN needs exactly " - " between two tokens made of letters, digits, underscores,
     * dots or slashes. DATE_PATTERN accepts a word, one or more spaces and a number, such as "Dec
     * 30".
     */
    static Pattern RANGE_PATTERN = Pattern.compile("([\\w\\.\\/]+) - ([\\w\\.\\/]+)");
    static Pattern DATE_PATTERN = Pattern.compile("^([\\w]+)[ ]+([\\d]+)$");

    /**
     * Returns null when neither the DateParser nor any fallback yields a date, so an unreadable
     * date column leaves that date null instead of failing the line.
     */
    Date parseDate(String dateString) {

        try { 
            return dateParser.parse2(dateString);
        }
        catch (ParseException ex) 
        {
            SimpleDate date = null;
            Matcher m = DATE_PATTERN.matcher(dateString);
            if(m.matches())
            {
                // a date like "Dec 30" has no year, so it is parsed with the current
                // year and moved a year back or forward when that puts it more than
                // 90 days away from now.
                SimpleDate now = new SimpleDate();
                // For "Dec 30" this tries "30-Dec-" followed by the current year minus 2000, to
                // fit the two-digit yy of DATE_FORMAT.
                date = tryParseDate(m.group(2) + "-" + m.group(1) + "-" + (now.getYear()-2000));
                if(date != null) {
                    // Only a result more than 90 days ahead is moved back, and only one more than
                    // 90 days in the past is moved forward. A retry that fails to parse leaves
                    // date null, and the method then returns null.
                    if(date.isAfter(now) && (DateUtil.compare(now, date) > 90))
                    {
                        date = tryParseDate(m.group(2) + "-" + m.group(1) + "-" + (now.getYear()-1));
                    }
                    else if(date.isBefore(now) && (DateUtil.compare(date, now) > 90))
                    {
                        date = tryParseDate(m.group(2) + "-" + m.group(1) + "-" + (now.getYear()+1));
                    }
                }
            }
            else
            {
                // Strings that are not in word-then-number form are tried directly against
                // dd-MMM-yy.
                date = tryParseDate(dateString);
            }
            
            if(date != null)
            {
                return date.toDate(); 
            }
            return null;
        }
    }

    /**
     * Catches every exception, so any input DATE_FORMAT cannot parse comes back as null, and the
     * callers test for that.
     */
    private SimpleDate tryParseDate(String dateString) {
        try
        {
            return DATE_FORMAT.parse(dateString);
        }
        catch(Exception ex)
        {
            return null;
        }	
    }

    /**
     * Replaced in the static block below by the result of withLocale, so month abbreviations are
     * read in the US locale rather than the JVM default.
     */
    static DateFormatter DATE_FORMAT = DateFormats.forPattern("dd-MMM-yy");

    static {
        DATE_FORMAT = DATE_FORMAT.withLocale(Locale.US);
    }
}
