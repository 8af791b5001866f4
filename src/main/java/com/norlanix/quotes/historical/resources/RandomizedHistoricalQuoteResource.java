package com.norlanix.quotes.historical.resources;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Date;
import java.util.Random;

import app.reports.summary.DateUtils;
import app.reports.summary.SinkException;

import com.norlanix.quotes.historical.HistoricalQuoteResourceFactory;
import com.norlanix.quotes.historical.HistoricalQuoteSink;

/**
 * Makes up daily quotes for testing: a random walk over the business days between the dates, with
 * no request sent.
 */
public class RandomizedHistoricalQuoteResource extends AbstractHistoricalQuoteResource implements HistoricalQuoteResourceFactory
{
    
    private final Random random = new Random();
    
    public RandomizedHistoricalQuoteResource(RandomizedHistoricalQuoteResourceInfo info)
    {
        configure(info.getDefaultResourceConfig());
    }
    
    @Override
    protected void doFetchQuotes(String symbol, Date startDate, Date endDate, HistoricalQuoteSink listener) throws SinkException
    {
        double close = 10 + random.nextDouble() * 90;
        for (LocalDate day = DateUtils.toLocalDate(startDate); !day.isAfter(DateUtils.toLocalDate(endDate)); day = day.plusDays(1))
        {
            if (day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY)
                continue;
            // Each day opens at the last close and moves by up to 2% either way.
            double open = close;
            close = open * (1 + (random.nextDouble() - 0.5) / 25);
            double high = Math.max(open, close) * (1 + random.nextDouble() / 100);
            double low = Math.min(open, close) * (1 - random.nextDouble() / 100);
            long volume = 10000 + random.nextInt(1000000);
            listener.addFullQuote(symbol, DateUtils.toDate(day), open, high, low, close, open, high, low, close, volume);
        }
    }
}
