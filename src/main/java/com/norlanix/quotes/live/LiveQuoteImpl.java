/*
 * Holds one live quote in mutable fields that are filled by the all-fields setValues, by the
 * constructors, or one at a time by setters. setValues covers every price, size and contract field
 * but not provider, validSymbol or symbolChanged, so the constructors and duplicate set those
 * three themselves. duplicate builds a new quote field by field, and snapshot returns it as a
 * LiveQuote. Some fields, such as name, bid, ask and the contract values, have no getter here and
 * are read only through the fields.
 */
package com.norlanix.quotes.live;

import com.norlanix.base.Money;
import com.norlanix.base.MoneyConstants;
import com.norlanix.base.QuoteSource;

import java.util.Date;

/**
 * A live quote held in plain fields. Sizes, volume and open interest use Long.MIN_VALUE and
 * prices MoneyConstants.defaultAmount where a source gives no value.
 */
public class LiveQuoteImpl implements LiveQuote {

	/**
	 * Not set by setValues or the constructors; only setProvider and duplicate assign it.
	 */
	protected QuoteSource provider;
	protected String symbol;
	protected String name;
	protected String exchange;
	protected Money lastTrade;
	protected Date lastTradeDate;
	protected long lastTradeSize;
	protected Money changePoints;
	protected Money changePercent;
	/**
	 * Long.MIN_VALUE here reaches callers of getVolume as it is.
	 */
	protected long volume;
	protected Money previousClose;
	protected Money open;
	protected Money dayHigh;
	protected Money dayLow;
	protected Money bid;
	protected long bidSize;
	protected Money ask;
	protected long askSize;
	/**
	 * contractHigh through expirationDate are the option contract values; the field-taking
	 * constructor fills them with default amounts, Long.MIN_VALUE and null.
	 */
	protected Money contractHigh;
	protected Money contractLow;
	protected long openInterest;
	protected Money strike;
	protected Date expirationDate;
	/**
	 * Stays false after the no-argument constructor; setValues never touches it.
	 */
	protected boolean validSymbol;
	protected boolean symbolChanged;

	/**
	 * An empty quote, not valid until a source says so.
	 */
	public LiveQuoteImpl() {
	}

	/**
	 * A quote for a valid symbol, without the option contract values.
	 */
	public LiveQuoteImpl(String symbol, String name, String exchange, Money lastTrade,
			Date lastTradeDate, long lastTradeSize, Money changePoints, Money changePercent,
			long volume, Money previousClose, Money open, Money dayHigh, Money dayLow, Money bid,
			long bidSize, Money ask, long askSize) {
		// The option contract values get the no-value markers.
		setValues(symbol, name, exchange, lastTrade, lastTradeDate, lastTradeSize, changePoints,
				changePercent, volume, previousClose, open, dayHigh, dayLow, bid, bidSize, ask,
				askSize, MoneyConstants.defaultAmount, MoneyConstants.defaultAmount,
				Long.MIN_VALUE, MoneyConstants.defaultAmount, null);
		// Set after setValues, because setValues leaves this flag alone.
		this.validSymbol = true;
	}

	/**
	 * Sets the fields themselves, so overridden setters of subclasses are not called.
	 */
	public void setValues(String symbol, String name, String exchange, Money lastTrade,
			Date lastTradeDate, long lastTradeSize, Money changePoints, Money changePercent,
			long volume, Money previousClose, Money open, Money dayHigh, Money dayLow, Money bid,
			long bidSize, Money ask, long askSize, Money contractHigh, Money contractLow,
			long openInterest, Money strike, Date expirationDate) {
		// Plain field writes, so a subclass overriding setSymbol and the other setters does not
		// see these changes.
		this.symbol = symbol;
		this.name = name;
		this.exchange = exchange;
		this.lastTrade = lastTrade;
		this.lastTradeDate = lastTradeDate;
		this.lastTradeSize = lastTradeSize;
		this.changePoints = changePoints;
		this.changePercent = changePercent;
		this.volume = volume;
		this.previousClose = previousClose;
		this.open = open;
		this.dayHigh = dayHigh;
		this.dayLow = dayLow;
		this.bid = bid;
		this.bidSize = bidSize;
		this.ask = ask;
		this.askSize = askSize;
		this.contractHigh = contractHigh;
		this.contractLow = contractLow;
		this.openInterest = openInterest;
		this.strike = strike;
		this.expirationDate = expirationDate;
	}

	/**
	 * A copy that later changes to this quote leave alone.
	 */
	public LiveQuoteImpl duplicate() {
		// The copy starts from the empty constructor, so it starts not valid until validSymbol is
		// copied below.
		LiveQuoteImpl copy = new LiveQuoteImpl();
		copy.setValues(symbol, name, exchange, lastTrade, lastTradeDate, lastTradeSize,
				changePoints, changePercent, volume, previousClose, open, dayHigh, dayLow, bid,
				bidSize, ask, askSize, contractHigh, contractLow, openInterest, strike,
				expirationDate);
		// These three fields are outside setValues; a field added to the class needs adding both
		// there and here.
		copy.provider = provider;
		copy.validSymbol = validSymbol;
		copy.symbolChanged = symbolChanged;
		return (copy);
	}

	/**
	 * Gives callers a LiveQuote view that later setter calls on this object do not reach.
	 */
	public LiveQuote snapshot() {
		return (duplicate());
	}

	@Override
	public String getSymbol() {
		return symbol;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	@Override
	public String getExchange() {
		return exchange;
	}

	public void setExchange(String exchange) {
		this.exchange = exchange;
	}

	@Override
	public QuoteSource getProvider() {
		return provider;
	}

	public void setProvider(QuoteSource provider) {
		this.provider = provider;
	}

	@Override
	public Money getLastTrade() {
		return lastTrade;
	}

	public void setLastTrade(Money lastTrade) {
		this.lastTrade = lastTrade;
	}

	@Override
	public Date getLastTradeDate() {
		return lastTradeDate;
	}

	public void setLastTradeDate(Date lastTradeDate) {
		this.lastTradeDate = lastTradeDate;
	}

	public void setLastTradeSize(long lastTradeSize) {
		this.lastTradeSize = lastTradeSize;
	}

	@Override
	public Money getChangePoints() {
		return changePoints;
	}

	public void setChangePoints(Money changePoints) {
		this.changePoints = changePoints;
	}

	@Override
	public Money getChangePercent() {
		return changePercent;
	}

	/**
	 * The long field is boxed, so this never returns null.
	 */
	@Override
	public Long getVolume() {
		return volume;
	}

	@Override
	public Money getPreviousClose() {
		return previousClose;
	}

	@Override
	public Money getOpen() {
		return open;
	}

	public void setOpen(Money open) {
		this.open = open;
	}

	@Override
	public Money getDayHigh() {
		return dayHigh;
	}

	public void setDayHigh(Money dayHigh) {
		this.dayHigh = dayHigh;
	}

	@Override
	public Money getDayLow() {
		return dayLow;
	}

	public void setDayLow(Money dayLow) {
		this.dayLow = dayLow;
	}

	public void setBidSize(long bidSize) {
		this.bidSize = bidSize;
	}

	public void setAskSize(long askSize) {
		this.askSize = askSize;
	}

	@Override
	public boolean isValidSymbol() {
		return validSymbol;
	}

	public void setValidSymbol(boolean validSymbol) {
		this.validSymbol = validSymbol;
	}

	@Override
	public boolean isSymbolChanged() {
		return symbolChanged;
	}

	public void setSymbolChanged(boolean symbolChanged) {
		this.symbolChanged = symbolChanged;
	}
}
