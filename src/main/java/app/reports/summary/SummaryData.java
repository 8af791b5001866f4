/*
 * Carries everything the summary report shows, mostly as display texts the caller has already
 * formatted, together with the start and end holdings and the period's transactions.
 * SummaryController.refresh copies the texts into labels and section titles and hands the holdings
 * and transactions to the tables. SummaryPdfHeader reads the name and the date range. Nothing here
 * computes, checks or copies a value: each setter stores exactly what it is given, and each getter
 * returns that same object.
 */
package app.reports.summary;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * What the summary report shows, as the rest of the program works it out: the portfolio's name,
 * the period's dates and their texts, the performance and returns figures, the cash, distributions
 * and purchases totals as display texts, the holdings at start and end, the period's transactions
 * and the portfolio the transaction rows are formatted for.
 * Texts not set are empty.
 */
public class SummaryData {

    /**
     * Each text starts empty rather than null, so a summary shown before anything is set gives
     * blank labels.
     */
    private String portfolioName = "";
    /**
     * The date range is set on its own and is not derived from startDate and endDate.
     */
    private String dateRange = "";
    /**
     * This fills the placeholder of the start preview title and the first placeholder of the
     * transactions title.
     */
    private String startDateText = "";
    /**
     * This fills the end preview title and the second placeholder of the transactions title.
     */
    private String endDateText = "";
    /**
     * Market values and their change are display texts; no arithmetic is done on them here.
     */
    private String startMarketValue = "";
    private String endMarketValue = "";
    private String marketValueChange = "";
    /**
     * The benchmark fields mirror the portfolio's values for the benchmark named here.
     */
    private String benchmarkName = "";
    private String benchmarkEndValue = "";
    private String benchmarkChange = "";
    /**
     * Each return comes both plain and annualized; irrNonAnnualized and irr pair up the same way.
     */
    private String periodReturn = "";
    private String annualizedPeriodReturn = "";
    private String irrNonAnnualized = "";
    private String irr = "";
    /**
     * These are the benchmark's counterparts of the four return texts above.
     */
    private String benchmarkPeriodReturn = "";
    private String benchmarkAnnualizedPeriodReturn = "";
    private String benchmarkIrrNonAnnualized = "";
    private String benchmarkIrr = "";
    /**
     * Deposits through fees fill the cash section of the panel; cashTotal is set by the caller and
     * is not summed from them.
     */
    private String deposits = "";
    private String withdrawals = "";
    private String interestIn = "";
    private String interestOut = "";
    private String fees = "";
    private String cashTotal = "";
    /**
     * The distribution texts fill their own section; distributionsTotal is likewise set and not
     * summed.
     */
    private String dividends = "";
    private String reinvestedDividends = "";
    private String capitalGains = "";
    private String reinvestedCapitalGains = "";
    private String returnOfCapital = "";
    private String distributionsTotal = "";
    /**
     * Purchased and sold fill the trades lines of the panel.
     */
    private String purchased = "";
    private String sold = "";
    /**
     * This is passed to the transactions table with the rows; it is separate from portfolioName,
     * which is the label text.
     */
    private String portfolio = "";
    /**
     * The dates are null until set; unlike the texts, they have no default.
     */
    private Date startDate;
    private Date endDate;
    /**
     * Empty holdings by default, so refresh has something to hand the preview tables before any
     * holdings are set.
     */
    private Holdings startHoldings = new Holdings();
    private Holdings endHoldings = new Holdings();
    /**
     * The list is handed out and replaced by reference, so changes made through it appear in the
     * next refresh.
     */
    private List<ReportItem> transactions = new ArrayList<>();

    public String getPortfolioName() {
        return portfolioName;
    }

    /**
     * The text is stored as given. A null would reach Label.setText in refresh, which SWT rejects,
     * so callers pass empty text instead.
     */
    public void setPortfolioName(String portfolioName) {
        this.portfolioName = portfolioName;
    }

    public String getDateRange() {
        return dateRange;
    }

    public void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }

    public String getStartDateText() {
        return startDateText;
    }

    /**
     * It is shown inside a formatted message, so it should already be in display form.
     */
    public void setStartDateText(String startDateText) {
        this.startDateText = startDateText;
    }

    public String getEndDateText() {
        return endDateText;
    }

    public void setEndDateText(String endDateText) {
        this.endDateText = endDateText;
    }

    public String getStartMarketValue() {
        return startMarketValue;
    }

    public void setStartMarketValue(String startMarketValue) {
        this.startMarketValue = startMarketValue;
    }

    public String getEndMarketValue() {
        return endMarketValue;
    }

    public void setEndMarketValue(String endMarketValue) {
        this.endMarketValue = endMarketValue;
    }

    public String getMarketValueChange() {
        return marketValueChange;
    }

    public void setMarketValueChange(String marketValueChange) {
        this.marketValueChange = marketValueChange;
    }

    public String getBenchmarkName() {
        return benchmarkName;
    }

    public void setBenchmarkName(String benchmarkName) {
        this.benchmarkName = benchmarkName;
    }

    public String getBenchmarkEndValue() {
        return benchmarkEndValue;
    }

    public void setBenchmarkEndValue(String benchmarkEndValue) {
        this.benchmarkEndValue = benchmarkEndValue;
    }

    public String getBenchmarkChange() {
        return benchmarkChange;
    }

    public void setBenchmarkChange(String benchmarkChange) {
        this.benchmarkChange = benchmarkChange;
    }

    public String getPeriodReturn() {
        return periodReturn;
    }

    /**
     * Like every return text, it is stored unparsed; its format is whatever the caller produced.
     */
    public void setPeriodReturn(String periodReturn) {
        this.periodReturn = periodReturn;
    }

    public String getAnnualizedPeriodReturn() {
        return annualizedPeriodReturn;
    }

    public void setAnnualizedPeriodReturn(String annualizedPeriodReturn) {
        this.annualizedPeriodReturn = annualizedPeriodReturn;
    }

    public String getIrrNonAnnualized() {
        return irrNonAnnualized;
    }

    public void setIrrNonAnnualized(String irrNonAnnualized) {
        this.irrNonAnnualized = irrNonAnnualized;
    }

    public String getIrr() {
        return irr;
    }

    public void setIrr(String irr) {
        this.irr = irr;
    }

    public String getBenchmarkPeriodReturn() {
        return benchmarkPeriodReturn;
    }

    public void setBenchmarkPeriodReturn(String benchmarkPeriodReturn) {
        this.benchmarkPeriodReturn = benchmarkPeriodReturn;
    }

    public String getBenchmarkAnnualizedPeriodReturn() {
        return benchmarkAnnualizedPeriodReturn;
    }

    public void setBenchmarkAnnualizedPeriodReturn(String benchmarkAnnualizedPeriodReturn) {
        this.benchmarkAnnualizedPeriodReturn = benchmarkAnnualizedPeriodReturn;
    }

    public String getBenchmarkIrrNonAnnualized() {
        return benchmarkIrrNonAnnualized;
    }

    public void setBenchmarkIrrNonAnnualized(String benchmarkIrrNonAnnualized) {
        this.benchmarkIrrNonAnnualized = benchmarkIrrNonAnnualized;
    }

    public String getBenchmarkIrr() {
        return benchmarkIrr;
    }

    public void setBenchmarkIrr(String benchmarkIrr) {
        this.benchmarkIrr = benchmarkIrr;
    }

    public String getDeposits() {
        return deposits;
    }

    /**
     * The cash setters take finished display texts, not amounts.
     */
    public void setDeposits(String deposits) {
        this.deposits = deposits;
    }

    public String getWithdrawals() {
        return withdrawals;
    }

    public void setWithdrawals(String withdrawals) {
        this.withdrawals = withdrawals;
    }

    public String getInterestIn() {
        return interestIn;
    }

    public void setInterestIn(String interestIn) {
        this.interestIn = interestIn;
    }

    public String getInterestOut() {
        return interestOut;
    }

    public void setInterestOut(String interestOut) {
        this.interestOut = interestOut;
    }

    public String getFees() {
        return fees;
    }

    public void setFees(String fees) {
        this.fees = fees;
    }

    public String getCashTotal() {
        return cashTotal;
    }

    /**
     * The total is not checked against the cash items set above.
     */
    public void setCashTotal(String cashTotal) {
        this.cashTotal = cashTotal;
    }

    public String getDividends() {
        return dividends;
    }

    public void setDividends(String dividends) {
        this.dividends = dividends;
    }

    public String getReinvestedDividends() {
        return reinvestedDividends;
    }

    public void setReinvestedDividends(String reinvestedDividends) {
        this.reinvestedDividends = reinvestedDividends;
    }

    public String getCapitalGains() {
        return capitalGains;
    }

    public void setCapitalGains(String capitalGains) {
        this.capitalGains = capitalGains;
    }

    public String getReinvestedCapitalGains() {
        return reinvestedCapitalGains;
    }

    public void setReinvestedCapitalGains(String reinvestedCapitalGains) {
        this.reinvestedCapitalGains = reinvestedCapitalGains;
    }

    public String getReturnOfCapital() {
        return returnOfCapital;
    }

    public void setReturnOfCapital(String returnOfCapital) {
        this.returnOfCapital = returnOfCapital;
    }

    public String getDistributionsTotal() {
        return distributionsTotal;
    }

    public void setDistributionsTotal(String distributionsTotal) {
        this.distributionsTotal = distributionsTotal;
    }

    public String getPurchased() {
        return purchased;
    }

    public void setPurchased(String purchased) {
        this.purchased = purchased;
    }

    public String getSold() {
        return sold;
    }

    public void setSold(String sold) {
        this.sold = sold;
    }

    public String getPortfolio() {
        return portfolio;
    }

    /**
     * This should name the portfolio the transaction rows belong to, as the table model is bound
     * to it.
     */
    public void setPortfolio(String portfolio) {
        this.portfolio = portfolio;
    }

    public Date getStartDate() {
        return startDate;
    }

    /**
     * The Date is stored, not copied; changing that object later also changes this summary.
     */
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    /**
     * The end date is not checked against the start date.
     */
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Holdings getStartHoldings() {
        return startHoldings;
    }

    /**
     * A null here would be passed to the start preview table on the next refresh; keep the empty
     * default instead.
     */
    public void setStartHoldings(Holdings startHoldings) {
        this.startHoldings = startHoldings;
    }

    public Holdings getEndHoldings() {
        return endHoldings;
    }

    /**
     * The same rule applies to the end holdings.
     */
    public void setEndHoldings(Holdings endHoldings) {
        this.endHoldings = endHoldings;
    }

    /**
     * This returns the stored list itself, not a copy.
     */
    public List<ReportItem> getTransactions() {
        return transactions;
    }

    /**
     * The caller's list is kept as is and is what the transactions table receives on refresh.
     */
    public void setTransactions(List<ReportItem> transactions) {
        this.transactions = transactions;
    }
}
