/*
 * Holds one symbol's fundamentals as mutable fields, filled either one setter at a time, as
 * GoogleJsonFundamentalsResource.toQuote does, or all at once through setAll. Missing figures are
 * marked by the shared Money.NONE instance and missing counts by Long.MIN_VALUE, and
 * getMarketValue relies on that reference check to decide whether it can multiply. duplicate and
 * copyQuote build a new instance and pass every field through setAll, so the copy shares the
 * original's Money and Date objects rather than cloning them.
 */
package com.norlanix.quotes.fundamentals;

import java.util.Date;

import com.norlanix.base.Currency;
import com.norlanix.base.Money;
import com.norlanix.base.QuoteSource;

/**
 * The fundamentals of one symbol. Figures nobody delivered stay Money.NONE, counts Long.MIN_VALUE.
 */
public class BaseFundamentalsQuote implements FundamentalsQuote {

    /**
     * Stays QuoteSource.NONE until setSource or setAll runs, so a quote that is built and never
     * filled shows no source.
     */
    protected QuoteSource source = QuoteSource.NONE;
    protected String symbol;
    protected String name;
    protected String stockExchange;
    protected Currency currency;
    /**
     * False until set, so a freshly built quote counts as invalid until a resource marks it, as
     * toQuote does for each company Google returns.
     */
    protected boolean valid;
    /**
     * The constructor sets this to the construction time and setAll replaces it, which is how
     * duplicate keeps the original's time.
     */
    protected Date timestamp;
    /**
     * Defaults to Money.NONE, the missing marker; it is tested by reference with != or ==, so a
     * zero Money built elsewhere counts as a real figure, not as missing.
     */
    protected Money weeks52Low = Money.NONE;
    protected Money weeks52High = Money.NONE;
    /**
     * Long.MIN_VALUE stands for no volume delivered; callers must test for it before doing
     * arithmetic, since it is a huge negative number, not zero.
     */
    protected long average3MonthVolume = Long.MIN_VALUE;
    protected Money earningsPerShare = Money.NONE;
    protected Money peRatio = Money.NONE;
    protected Money shortRatio = Money.NONE;
    /**
     * Null when no date was delivered; the Money.NONE marker does not apply to the Date fields.
     */
    protected Date dividendPayDate;
    protected Date exDividendDate;
    protected Money dividendPerShare = Money.NONE;
    protected Money dividendYield = Money.NONE;
    /**
     * Stored as delivered and independent of getMarketValue, which recomputes price times shares.
     */
    protected Money marketCap = Money.NONE;
    protected Money oneYearTargetPrice = Money.NONE;
    protected Money epsEstimateCurrentYear = Money.NONE;
    protected Money epsEstimateNextYear = Money.NONE;
    protected Money epsEstimateNextQuarter = Money.NONE;
    protected Money pricePerEPSEstimateCurrentYear = Money.NONE;
    protected Money pricePerEPSEstimateNextYear = Money.NONE;
    protected Money pegRatio = Money.NONE;
    protected Money bookValue = Money.NONE;
    protected Money pricePerBook = Money.NONE;
    protected Money pricePerSales = Money.NONE;
    protected Money ebitda = Money.NONE;
    protected Money movingAve50Days = Money.NONE;
    protected Money movingAve200Days = Money.NONE;
    /**
     * One of the two inputs of getMarketValue; it must stay Money.NONE, not some other zero Money,
     * when the price is unknown, or the market value comes out as zero instead of missing.
     */
    protected Money lastTrade = Money.NONE;
    protected Money previousClose = Money.NONE;
    /**
     * Held as Money rather than long, which lets getMarketValue multiply it directly by lastTrade.
     */
    protected Money sharesOutstanding = Money.NONE;
    protected long floatShares = Long.MIN_VALUE;
    protected Money beta = Money.NONE;
    /**
     * There is no setter from revenue down to operatingCashFlow, nor for previousClose,
     * floatShares or timestamp, so in this class only setAll assigns them; subclasses can still
     * write the protected fields directly.
     */
    protected Money revenue = Money.NONE;
    protected Money profitMargin = Money.NONE;
    protected Money operatingMargin = Money.NONE;
    protected Money returnOnAssets = Money.NONE;
    protected Money returnOnEquity = Money.NONE;
    protected Money revenuePerShare = Money.NONE;
    protected Money grossProfit = Money.NONE;
    protected Money netIncome = Money.NONE;
    protected Money totalCash = Money.NONE;
    protected Money totalDebt = Money.NONE;
    protected Money currentRatio = Money.NONE;
    protected Money operatingCashFlow = Money.NONE;

    /**
     * Stamps the creation time; every other field keeps its declared default until a setter or
     * setAll runs.
     */
    public BaseFundamentalsQuote() {
        this.timestamp = new Date();
    }

    /**
     * Overwrites every field, timestamp included, with the arguments in declaration order. Many
     * adjacent parameters share the type Money, so arguments swapped by position still compile and
     * land in the wrong fields, and duplicate depends on passing them in exactly this order.
     * Nothing is checked: a null Money replaces the NONE marker with null, which getMarketValue
     * then treats as present.
     */
    public void setAll(QuoteSource source, String symbol, String name, String stockExchange,
            Currency currency, boolean valid, Date timestamp, Money weeks52Low, Money weeks52High,
            long average3MonthVolume, Money earningsPerShare, Money peRatio, Money shortRatio,
            Date dividendPayDate, Date exDividendDate, Money dividendPerShare, Money dividendYield,
            Money marketCap, Money oneYearTargetPrice, Money epsEstimateCurrentYear,
            Money epsEstimateNextYear, Money epsEstimateNextQuarter,
            Money pricePerEPSEstimateCurrentYear, Money pricePerEPSEstimateNextYear,
            Money pegRatio, Money bookValue, Money pricePerBook, Money pricePerSales, Money ebitda,
            Money movingAve50Days, Money movingAve200Days, Money lastTrade, Money previousClose,
            Money sharesOutstanding, long floatShares, Money beta, Money revenue,
            Money profitMargin, Money operatingMargin, Money returnOnAssets, Money returnOnEquity,
            Money revenuePerShare, Money grossProfit, Money netIncome, Money totalCash,
            Money totalDebt, Money currentRatio, Money operatingCashFlow) {
        this.source = source;
        this.symbol = symbol;
        this.name = name;
        this.stockExchange = stockExchange;
        this.currency = currency;
        this.valid = valid;
        this.timestamp = timestamp;
        this.weeks52Low = weeks52Low;
        this.weeks52High = weeks52High;
        this.average3MonthVolume = average3MonthVolume;
        this.earningsPerShare = earningsPerShare;
        this.peRatio = peRatio;
        this.shortRatio = shortRatio;
        this.dividendPayDate = dividendPayDate;
        this.exDividendDate = exDividendDate;
        this.dividendPerShare = dividendPerShare;
        this.dividendYield = dividendYield;
        this.marketCap = marketCap;
        this.oneYearTargetPrice = oneYearTargetPrice;
        this.epsEstimateCurrentYear = epsEstimateCurrentYear;
        this.epsEstimateNextYear = epsEstimateNextYear;
        this.epsEstimateNextQuarter = epsEstimateNextQuarter;
        this.pricePerEPSEstimateCurrentYear = pricePerEPSEstimateCurrentYear;
        this.pricePerEPSEstimateNextYear = pricePerEPSEstimateNextYear;
        this.pegRatio = pegRatio;
        this.bookValue = bookValue;
        this.pricePerBook = pricePerBook;
        this.pricePerSales = pricePerSales;
        this.ebitda = ebitda;
        this.movingAve50Days = movingAve50Days;
        this.movingAve200Days = movingAve200Days;
        this.lastTrade = lastTrade;
        this.previousClose = previousClose;
        this.sharesOutstanding = sharesOutstanding;
        this.floatShares = floatShares;
        this.beta = beta;
        this.revenue = revenue;
        this.profitMargin = profitMargin;
        this.operatingMargin = operatingMargin;
        this.returnOnAssets = returnOnAssets;
        this.returnOnEquity = returnOnEquity;
        this.revenuePerShare = revenuePerShare;
        this.grossProfit = grossProfit;
        this.netIncome = netIncome;
        this.totalCash = totalCash;
        this.totalDebt = totalDebt;
        this.currentRatio = currentRatio;
        this.operatingCashFlow = operatingCashFlow;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStockExchange() {
        return stockExchange;
    }

    public void setStockExchange(String stockExchange) {
        this.stockExchange = stockExchange;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public Money getWeeks52Low() {
        return weeks52Low;
    }

    public void setWeeks52Low(Money weeks52Low) {
        this.weeks52Low = weeks52Low;
    }

    public Money getWeeks52High() {
        return weeks52High;
    }

    public void setWeeks52High(Money weeks52High) {
        this.weeks52High = weeks52High;
    }

    /**
     * Reads average3MonthVolume despite the shorter name; the long is boxed, so a missing volume
     * comes back as Long.MIN_VALUE, never as null.
     */
    public Long getAverageVolume() {
        return average3MonthVolume;
    }

    public void setAverage3MonthVolume(long average3MonthVolume) {
        this.average3MonthVolume = average3MonthVolume;
    }

    public Money getEarningsPerShare() {
        return earningsPerShare;
    }

    public void setEarningsPerShare(Money earningsPerShare) {
        this.earningsPerShare = earningsPerShare;
    }

    public Money getPeRatio() {
        return peRatio;
    }

    public void setPeRatio(Money peRatio) {
        this.peRatio = peRatio;
    }

    public void setShortRatio(Money shortRatio) {
        this.shortRatio = shortRatio;
    }

    public Date getDividendPayDate() {
        return dividendPayDate;
    }

    public void setDividendPayDate(Date dividendPayDate) {
        this.dividendPayDate = dividendPayDate;
    }

    public Date getExDividendDate() {
        return exDividendDate;
    }

    public void setExDividendDate(Date exDividendDate) {
        this.exDividendDate = exDividendDate;
    }

    public Money getDividendPerShare() {
        return dividendPerShare;
    }

    public void setDividendPerShare(Money dividendPerShare) {
        this.dividendPerShare = dividendPerShare;
    }

    public Money getDividendYield() {
        return dividendYield;
    }

    public void setDividendYield(Money dividendYield) {
        this.dividendYield = dividendYield;
    }

    public Money getMarketCap() {
        return marketCap;
    }

    public void setMarketCap(Money marketCap) {
        this.marketCap = marketCap;
    }

    public void setOneYearTargetPrice(Money oneYearTargetPrice) {
        this.oneYearTargetPrice = oneYearTargetPrice;
    }

    public void setEpsEstimateCurrentYear(Money epsEstimateCurrentYear) {
        this.epsEstimateCurrentYear = epsEstimateCurrentYear;
    }

    public void setEpsEstimateNextYear(Money epsEstimateNextYear) {
        this.epsEstimateNextYear = epsEstimateNextYear;
    }

    public void setEpsEstimateNextQuarter(Money epsEstimateNextQuarter) {
        this.epsEstimateNextQuarter = epsEstimateNextQuarter;
    }

    public void setPricePerEPSEstimateCurrentYear(Money pricePerEPSEstimateCurrentYear) {
        this.pricePerEPSEstimateCurrentYear = pricePerEPSEstimateCurrentYear;
    }

    public void setPricePerEPSEstimateNextYear(Money pricePerEPSEstimateNextYear) {
        this.pricePerEPSEstimateNextYear = pricePerEPSEstimateNextYear;
    }

    public void setPegRatio(Money pegRatio) {
        this.pegRatio = pegRatio;
    }

    public void setBookValue(Money bookValue) {
        this.bookValue = bookValue;
    }

    public void setPricePerBook(Money pricePerBook) {
        this.pricePerBook = pricePerBook;
    }

    public void setPricePerSales(Money pricePerSales) {
        this.pricePerSales = pricePerSales;
    }

    public void setEbitda(Money ebitda) {
        this.ebitda = ebitda;
    }

    public void setMovingAve50Days(Money movingAve50Days) {
        this.movingAve50Days = movingAve50Days;
    }

    public void setMovingAve200Days(Money movingAve200Days) {
        this.movingAve200Days = movingAve200Days;
    }

    public Money getLastTrade() {
        return lastTrade;
    }

    public void setLastTrade(Money lastTrade) {
        this.lastTrade = lastTrade;
    }

    public QuoteSource getSource() {
        return source;
    }

    public void setSource(QuoteSource source) {
        this.source = source;
    }

    public void setSharesOutstanding(Money sharesOutstanding) {
        this.sharesOutstanding = sharesOutstanding;
    }

    public void setBeta(Money beta) {
        this.beta = beta;
    }

    /**
     * Returns sharesOutstanding; Money.NONE when no count was set.
     */
    public Money getShareCount() {
        return sharesOutstanding;
    }

    /**
     * Boxes floatShares; Long.MIN_VALUE when none was delivered.
     */
    public Long getFloatShares() {
        return floatShares;
    }

    /**
     * Last trade times share count; Money.NONE when either is missing.
     */
    public Money getMarketValue() {
        // Only the NONE instance counts as missing: Money.NOT_AVAILABLE, Money.ZERO or a parsed
        // zero pass this check and give a zero product, and a null field would pass it too and
        // then fail inside multiply.
        if((lastTrade != Money.NONE) && (sharesOutstanding != Money.NONE))
        {
            // Example: lastTrade 150.25 times sharesOutstanding 1000 gives 150250.00, whose scale
            // is the sum of both scales, as BigDecimal.multiply works.
            return lastTrade.multiply(sharesOutstanding);
        }
        return Money.NONE;
    }

    public BaseFundamentalsQuote duplicate() {
        // The constructor sets the timestamp to now, but setAll below replaces it with this
        // quote's timestamp.
        BaseFundamentalsQuote w = new BaseFundamentalsQuote();
        // Arguments follow setAll's declaration order; adding a field means extending the fields,
        // setAll and this call together.
        w.setAll(source, symbol, name, stockExchange, currency, valid, timestamp, weeks52Low,
                weeks52High, average3MonthVolume, earningsPerShare, peRatio, shortRatio,
                dividendPayDate, exDividendDate, dividendPerShare, dividendYield, marketCap,
                oneYearTargetPrice, epsEstimateCurrentYear, epsEstimateNextYear,
                epsEstimateNextQuarter, pricePerEPSEstimateCurrentYear, pricePerEPSEstimateNextYear,
                pegRatio, bookValue, pricePerBook, pricePerSales, ebitda, movingAve50Days,
                movingAve200Days, lastTrade, previousClose, sharesOutstanding, floatShares, beta,
                revenue, profitMargin, operatingMargin, returnOnAssets, returnOnEquity,
                revenuePerShare, grossProfit, netIncome, totalCash, totalDebt, currentRatio,
                operatingCashFlow);
        return w;
    }

    @Override
    public FundamentalsQuote copyQuote() {
        // Delegates to duplicate, so the result's runtime class is BaseFundamentalsQuote even when
        // called on a subclass.
        return duplicate();
    }
}
