/*
 * Holds one quote as deserialized from Google Finance JSON, layered over the fields inherited from
 * LiveQuoteImpl. The short-named fields receive the JSON values, and the overridden getters and
 * setters use them instead of the inherited fields. Only last trade and previous close fall back
 * to the inherited values. Volume arrives as text and is parsed on first read. copy, duplicate and
 * snapshot all return a new instance holding the same values.
 */
package com.norlanix.quotes.live.resources;

import com.norlanix.base.Money;
import com.norlanix.base.MoneyConstants;
import com.norlanix.base.QuoteSource;
import com.norlanix.quotes.live.LiveQuote;
import com.norlanix.quotes.live.LiveQuoteImpl;

import java.util.Date;

import app.reports.summary.GoogleQuote;
import app.reports.summary.VolumeParser;

public class GoogleLiveQuote
		extends LiveQuoteImpl
		implements GoogleQuote {

	// field names match the keys of the Google Finance JSON
	private String id;
	private String t;
	private String e;
	private Money l;
	private Date lt;
	private Money c;
	private Money cp;
	private Money op;
	private Money hi;
	private Money lo;
	private String vo;

	public GoogleLiveQuote() {
		super();

		// Inherited counts start at Long.MIN_VALUE and inherited prices at
		// MoneyConstants.defaultAmount, so getVolume returns Long.MIN_VALUE until a vo value has
		// been parsed.
		this.provider = QuoteSource.GOOGLE;
		this.symbol = null;
		this.lastTradeSize = Long.MIN_VALUE;
		this.volume = Long.MIN_VALUE;
		this.open = MoneyConstants.defaultAmount;
		this.dayHigh = MoneyConstants.defaultAmount;
		this.dayLow = MoneyConstants.defaultAmount;
		this.bid = MoneyConstants.defaultAmount;
		this.bidSize = Long.MIN_VALUE;
		this.ask = MoneyConstants.defaultAmount;
		this.askSize = Long.MIN_VALUE;
		this.contractHigh = MoneyConstants.defaultAmount;
		this.contractLow = MoneyConstants.defaultAmount;
		this.openInterest = Long.MIN_VALUE;
		this.strike = MoneyConstants.defaultAmount;
	}

	public GoogleLiveQuote copy() {
		GoogleLiveQuote copy = new GoogleLiveQuote();
		// Inherited values go through setValues, and the JSON fields are then assigned directly.
		// Money and Date objects are shared by reference, and an unparsed vo is copied, so the
		// copy parses it on its own first read.
		copy.setValues(this.symbol, name, exchange, lastTrade, lastTradeDate,
				lastTradeSize, changePoints, changePercent, volume,
				previousClose, open, dayHigh, dayLow, bid, bidSize, ask, askSize,
				contractHigh, contractLow, openInterest, strike, expirationDate);
		copy.validSymbol = this.validSymbol;
		copy.id = this.id;
		copy.t = this.t;
		copy.e = this.e;
		copy.l = this.l;
		copy.lt = this.lt;
		copy.c = this.c;
		copy.cp = this.cp;
		copy.op = this.op;
		copy.hi = this.hi;
		copy.lo = this.lo;
		copy.vo = this.vo;

		return (copy);
	}

	public String getId() {
		return (id);
	}

	@Override
	public String getFullSymbol() {
		// A t that starts with a dot is returned alone; otherwise the result is e:t, for example
		// EX:ABC.
		if (t.startsWith(".")) {
			return (t);
		}

		return e + ":" + t;
	}

	@Override
	public String getSymbol() {
		// A symbol set by dispatchQuotes takes precedence over the raw t value.
		if (symbol != null) {
			return (symbol);
		} else {
			return (t);
		}
	}

	@Override
	public String getExchange() {
		return e;
	}

	@Override
	public void setExchange(String e) {
		this.e = e;
	}

	@Override
	public Money getLastTrade() {
		if (l != null) {
			return l;
		}

		return super.getLastTrade();
	}

	@Override
	public void setLastTrade(Money l) {
		this.l = l;
	}

	@Override
	public Date getLastTradeDate() {
		return lt;
	}

	@Override
	public void setLastTradeDate(Date lt) {
		this.lt = lt;
	}

	@Override
	public Money getChangePoints() {
		return c;
	}

	@Override
	public void setChangePoints(Money c) {
		this.c = c;
	}

	@Override
	public Money getChangePercent() {
		return cp;
	}

	@Override
	public Money getPreviousClose() {
		// Derived as l minus c, so l 10.50 and c 0.25 give 10.25; a c that is the NOT_AVAILABLE
		// instance itself yields Money.EMPTY.
		if (l != null && c != null) {
			if (c == Money.NOT_AVAILABLE)
				return (Money.EMPTY);
			return (l.subtract(c));
		}

		// Reached when either JSON value is missing: the difference can't be taken, so the
		// inherited previous close is returned.
		return super.getPreviousClose();
	}

	@Override
	public Long getVolume() {
		// vo is parsed once with VolumeParser and then cleared, so later calls return the cached
		// volume without parsing again.
		if (vo != null) {
			volume = VolumeParser.parse(vo);
			vo = null;
		}

		return volume;
	}

	@Override
	public Money getOpen() {
		return op;
	}

	@Override
	public void setOpen(Money op) {
		this.op = op;
	}

	@Override
	public Money getDayHigh() {
		return hi;
	}

	@Override
	public void setDayHigh(Money hi) {
		this.hi = hi;
	}

	@Override
	public Money getDayLow() {
		return lo;
	}

	@Override
	public void setDayLow(Money lo) {
		this.lo = lo;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("GoogleLiveQuoteImpl [id=").append(id);
		sb.append(", t=").append(t);
		sb.append(", e=").append(e);
		sb.append(", l=").append(l);
		sb.append(", lt=").append(lt);
		sb.append(", c=").append(c);
		sb.append(", cp=").append(cp);
		sb.append(", op=").append(op);
		sb.append(", hi=").append(hi);
		sb.append(", lo=").append(lo);
		sb.append(", vo=").append(vo);
		sb.append("]");
		return sb.toString();
	}

	@Override
	public LiveQuoteImpl duplicate() {
		return(copy());
	}

	@Override
	public LiveQuote snapshot() {
		return(copy());
	}
}
