/*
 * Generates random quotes for the requested symbols and can push them on a timer. fetchQuotes
 * builds one quote per symbol with createQuote. startPush reads the push type, delay and interval
 * from the config and passes them to startPushTimer. The generator is seeded with 0, so every
 * instance produces the same sequence of values.
 */
package com.norlanix.quotes.live.resources;

import com.norlanix.base.Money;
import com.norlanix.base.QuoteSource;
import com.norlanix.quotes.live.LiveQuoteImpl;
import com.norlanix.quotes.live.QuoteListener;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class RandomQuoteResource extends PushQuoteResource {

	private final Random random = new Random(0);

	@Override
	protected void fetchQuotes(List<String> symbols,
			QuoteListener listener) {
		for (final String symbol : symbols) {
			listener.quoteReceived(createQuote(symbol));
		}
	}

	@Override
	public boolean startPush()
	{
		String pushTypeName = (String)config.getValue(RandomizedQuoteResourceInfo.PUSH_TYPE_KEY);
		Integer firstDelay = (Integer)config.getValue(RandomizedQuoteResourceInfo.PUSH_DELAY_KEY);
		Integer pushInterval = (Integer)config.getValue(RandomizedQuoteResourceInfo.PUSH_INTERVAL_KEY);

		return(startPushTimer(pushTypeName, firstDelay.intValue(), pushInterval.intValue()));
	}


	private LiveQuoteImpl createQuote(String symbol) {
		// lastTrade falls in [0, 100) and changePoints in [-0.5, 0.5), since nextFloat returns
		// values in [0, 1).
		Money lastTrade = new Money(random.nextFloat() * 100d);
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.SECOND, -1);
		Date lastTradeDate = cal.getTime();
		int lastTradeSize = random.nextInt(10000);
		Money changePoints = new Money(random.nextFloat() - .5d);
		int volume = random.nextInt(1000000);

		Money open, dayHigh, dayLow, previousClose;
		// The previous close is backed out from the change: for lastTrade 40 and a change of 0.2
		// it is 39.8, and the percent is 0.2 / 39.8 * 100, about 0.50.
		previousClose = lastTrade.subtract(changePoints);
		Money changePercent = changePoints.divide(previousClose).multiply(100);
		open = previousClose;
		dayHigh = previousClose;
		dayLow = previousClose;
	
		Money bid = lastTrade.subtract(new Money(new BigDecimal(.5f)));
		int bidSize = random.nextInt(10000);
		Money ask = lastTrade.add(new Money(new BigDecimal(.5f)));
		int askSize = random.nextInt(10000);
		LiveQuoteImpl q = new LiveQuoteImpl(
				symbol, symbol, "NPRX", lastTrade,
				lastTradeDate, lastTradeSize, changePoints, changePercent,
				volume, previousClose, open, dayHigh, dayLow, bid, bidSize,
				ask, askSize);
		q.setProvider(QuoteSource.NONE);
		return q;
	}
}
