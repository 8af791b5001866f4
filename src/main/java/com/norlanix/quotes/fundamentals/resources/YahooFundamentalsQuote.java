/*
 * Extends the base fundamentals quote with four values from the Yahoo CSV: an adjustment amount, a
 * rate, an extras string and a currency looked up on first use. getFloatShares prefers a count
 * parsed from the extras and otherwise derives one from the average volume, the adjustment and the
 * currency's money value. getMarketValue multiplies the rate by the share count. copy, duplicate
 * and copyQuote all build a new instance carrying the base fields and these four.
 */
package com.norlanix.quotes.fundamentals.resources;

import com.norlanix.base.Currency;
import com.norlanix.base.Money;
import com.norlanix.base.QuoteSource;

import com.norlanix.quotes.fundamentals.BaseFundamentalsQuote;
import com.norlanix.quotes.fundamentals.FundamentalsQuote;

import app.reports.summary.QuoteUtil;

/**
 * Yahoo fundamentals quote that derives float shares and market value from
 * the raw Yahoo figures; the USD currency is looked up lazily.
 */

public class YahooFundamentalsQuote extends BaseFundamentalsQuote {
  
  /**
   * Money.NONE marks an unset value, and the derivations below compare against it by reference.
   */
  Money adjustment = Money.NONE;
  Money rate = Money.NONE;
  String extraFields;
  /**
   * Filled on first use by usdPrice and reused after that; copies receive the same reference.
   */
  Currency usdRate;

  public YahooFundamentalsQuote() 
  {
		super();
		source = QuoteSource.YAHOO;
	}
  
  /**
   * Base fields are copied through setAll in its fixed parameter order, so a new base field has to
   * be added to this call as well. The subclass fields are assigned separately afterwards.
   */
  public YahooFundamentalsQuote copy()
  {
      YahooFundamentalsQuote w = new YahooFundamentalsQuote();
      
      w.setAll(this.source,
              this.symbol, 
              this.name, 
              this.stockExchange, 
              this.currency, 
              this.valid, 
              this.timestamp, 
              this.weeks52Low, 
              this.weeks52High, 
              this.average3MonthVolume, 
              this.earningsPerShare, 
              this.peRatio, 
              this.shortRatio, 
              this.dividendPayDate, 
              this.exDividendDate, 
              this.dividendPerShare, 
              this.dividendYield, 
              this.marketCap, 
              this.oneYearTargetPrice, 
              this.epsEstimateCurrentYear, 
              this.epsEstimateNextYear, 
              this.epsEstimateNextQuarter, 
              this.pricePerEPSEstimateCurrentYear, 
              this.pricePerEPSEstimateNextYear, 
              this.pegRatio, 
              this.bookValue, 
              this.pricePerBook, 
              this.pricePerSales, 
              this.ebitda, 
              this.movingAve50Days, 
              this.movingAve200Days, 
              this.lastTrade, 
              this.previousClose, 
              this.sharesOutstanding, 
              this.floatShares, 
              this.beta, 
              this.revenue, 
              this.profitMargin, 
              this.operatingMargin, 
              this.returnOnAssets, 
              this.returnOnEquity, 
              this.revenuePerShare, 
              this.grossProfit, 
              this.netIncome, 
              this.totalCash, 
              this.totalDebt, 
              this.currentRatio, 
              this.operatingCashFlow);
      w.adjustment=this.adjustment;
      w.rate=this.rate;
      w.extraFields=this.extraFields;
      w.usdRate=this.usdRate;
      
      return w;
  }

  /**
   * Looks up the currency once per instance, falling back to USD, and returns its money value,
   * which getFloatShares uses as a divisor.
   */
  private Money usdPrice() {
    if(usdRate == null)
    {
        usdRate = QuoteUtil.currencyFor(this.getSymbol(), Currency.USD);
    }
    return usdRate.getMoney();
}

@Override
public Long getFloatShares() {
	   long vol = QuoteUtil.parseLong(extraFields);
	    if(vol == Long.MIN_VALUE)
	    {
	        // no count was parsed, so derive it from the average volume,
	        // the adjustment value and the USD rate.
	        if((adjustment != Money.NONE) && (getAverageVolume().longValue() != Long.MIN_VALUE) && adjustment.isPositive())
	        {
	            // For example, an average volume of 1,000,000, an adjustment of 3 and a USD money
	            // value of 1.5 give 1,000,000 × 2 = 2,000,000.
	            return new Money(getAverageVolume().longValue()).multiply(adjustment.divide(usdPrice())).toLong().longValue();
	        }
	    }
	    // When the extras did not parse and the derivation conditions fail, the Long.MIN_VALUE
	    // from parseLong is returned as is.
	    return vol;
}
  
  @Override
  public Money getMarketValue() {
      // Needs a set rate and a nonzero share count; for example, a rate of 10 and 500 shares give
      // 5,000. Otherwise Money.NONE is returned.
      if((rate != Money.NONE) && (getShareCount() != Money.NONE) && (!getShareCount().isEqualTo(Money.ZERO)))
      {
          return rate.multiply(getShareCount());
      }
       return Money.NONE;
  }

      /**
       * Both interface copy methods return a fresh object from copy(), so setting values on the
       * result does not change this quote.
       */
      @Override
      public BaseFundamentalsQuote duplicate() {
          return copy();
      }
      
      @Override
      public FundamentalsQuote copyQuote() {
          return copy();
      }
}
