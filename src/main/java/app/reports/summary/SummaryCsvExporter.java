/*
 * Writes the summary report as CSV in a fixed top-to-bottom order: a title row, the performance
 * and returns tables, the cash, distributions and purchases figures, the start and end holdings,
 * then the transactions. Each block is a title row followed by label/value rows, with one-cell
 * empty rows between blocks. The holdings and transactions tables reuse the column arrays of
 * SummaryPanel and stream their rows through small RowWriter classes that call
 * CsvTableWriter.writeRecord. Every figure comes from the SummaryData passed to the constructor
 * rather than from the column methods of the base class.
 */
package app.reports.summary;

import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class SummaryCsvExporter extends CsvExporter<ReportItem> {

    /**
     * Source of every value written. It is set once in the constructor and read throughout export.
     */
    SummaryData summary;

    public SummaryCsvExporter(SummaryData summary) {
        // The base class gets only nulls here; export reads everything from summary instead.
        super(null, null, null);
        this.summary = summary;
    }

    @Override
    public void export(FileWriter writer, List<Handler> columns, CsvExportOptions exportOptions, ReportingOptions reportingOptions, boolean isSingleSecurity) throws IOException {
        
        // One writer wraps the FileWriter for the whole export, so rows appear in exactly the
        // order of the calls below.
        CsvTableWriter csvWriter = new CsvTableWriter(writer, exportOptions);
        
        csvWriter.writeRow(Messages.get("report.summary.title"), this.summary.getPortfolioName(), this.summary.getDateRange());
        // A single empty cell makes a blank separator row between blocks.
        csvWriter.writeRow(new String[]{""});
        
        csvWriter.writeRow(new String[]{Messages.get("report.performance.performance.title")});
        // Header row of the performance table: a label column, the start date, the end date, then
        // the change column.
        csvWriter.writeRow(Messages.get("report.performance.performance.onclose"), this.summary.getStartDateText(), this.summary.getEndDateText(), Messages.get("report.performance.performance.change"));
        csvWriter.writeRow(Messages.get("report.performance.performance.tmv"), this.summary.getStartMarketValue(), this.summary.getEndMarketValue(), this.summary.getMarketValueChange());
        // The benchmark row reuses the portfolio's start market value in its start column; its end
        // and change values come from the benchmark getters. The benchmark name is substituted
        // into the label.
        csvWriter.writeRow(Messages.format("report.performance.performance.benchmark", new String[]{this.summary.getBenchmarkName()}), this.summary.getStartMarketValue(), this.summary.getBenchmarkEndValue(), this.summary.getBenchmarkChange());
        csvWriter.writeRow(new String[]{""});
        
        csvWriter.writeRow(new String[]{Messages.get("report.performance.returns.title")});
        // The leading empty cell puts the four return headings above the value columns of the two
        // rows below.
        csvWriter.writeRow("", Messages.get("report.performance.returns.period"), Messages.get("report.performance.returns.periodann"), Messages.get("report.performance.returns.irrnonann"), Messages.get("report.performance.returns.irr"));
        csvWriter.writeRow(Messages.get("report.performance.returns.portfolio"), this.summary.getPeriodReturn(), this.summary.getAnnualizedPeriodReturn(), this.summary.getIrrNonAnnualized(), this.summary.getIrr());
        csvWriter.writeRow(Messages.format("report.performance.returns.benchmark", new String[]{this.summary.getBenchmarkName()}), this.summary.getBenchmarkPeriodReturn(), this.summary.getBenchmarkAnnualizedPeriodReturn(), this.summary.getBenchmarkIrrNonAnnualized(), this.summary.getBenchmarkIrr());
        csvWriter.writeRow(new String[]{""});
        
        csvWriter.writeRow(new String[]{Messages.get("report.summary.cash.title")});
        csvWriter.writeRow(new String[]{Messages.get("report.summary.cash.deposits"), this.summary.getDeposits()});
        csvWriter.writeRow(new String[]{Messages.get("report.summary.cash.withdrawals"), this.summary.getWithdrawals()});
        csvWriter.writeRow(new String[]{Messages.get("report.summary.cash.interestin"), this.summary.getInterestIn()});
        csvWriter.writeRow(new String[]{Messages.get("report.summary.cash.interestout"), this.summary.getInterestOut()});
        csvWriter.writeRow(new String[]{Messages.get("report.summary.cash.fees"), this.summary.getFees()});
        csvWriter.writeRow(new String[]{Messages.get("report.summary.cash.total"), this.summary.getCashTotal()});
        csvWriter.writeRow(new String[]{""});
        
        csvWriter.writeRow(new String[]{Messages.get("report.summary.distributions.title")});
        csvWriter.writeRow(new String[]{Messages.get("report.summary.distributions.divs"), this.summary.getDividends()});
        csvWriter.writeRow(new String[]{Messages.get("report.summary.distributions.redivs"), this.summary.getReinvestedDividends()});
        csvWriter.writeRow(new String[]{Messages.get("report.summary.distributions.capgains"), this.summary.getCapitalGains()});
        csvWriter.writeRow(new String[]{Messages.get("report.summary.distributions.recapgains"), this.summary.getReinvestedCapitalGains()});
        csvWriter.writeRow(new String[]{Messages.get("report.summary.distributions.roc"), this.summary.getReturnOfCapital()});
        csvWriter.writeRow(new String[]{Messages.get("report.summary.distributions.total"), this.summary.getDistributionsTotal()});
        csvWriter.writeRow(new String[]{""});
        
        // No trailing blank row follows this block, because writePreviewSection begins with one.
        csvWriter.writeRow(new String[]{Messages.get("report.summary.purchases.title")});
        csvWriter.writeRow(new String[]{Messages.get("report.summary.purchases.purchased"), this.summary.getPurchased()});
        csvWriter.writeRow(new String[]{Messages.get("report.summary.purchases.sold"), this.summary.getSold()});
        
        // Start holdings use the five base columns and end holdings the seven with change columns,
        // matching the on-screen tables. The matching date is substituted into each title.
        writePreviewSection(csvWriter, Messages.format("report.summary.preview.start.title", new String[]{this.summary.getStartDateText()}), this.summary.getStartHoldings(), isSingleSecurity, SummaryPanel.holdingColumns);
        writePreviewSection(csvWriter, Messages.format("report.summary.preview.end.title", new String[]{this.summary.getEndDateText()}), this.summary.getEndHoldings(), isSingleSecurity, SummaryPanel.holdingColumnsWithChange);
        
        csvWriter.writeRow(new String[]{""});
        
        csvWriter.writeRow(new String[]{Messages.format("report.summary.transactions.title", new String[]{this.summary.getStartDateText(), this.summary.getEndDateText()})});
        
        // One list view of the panel's transaction columns is used by both the header and every
        // record, so they stay aligned.
        List transactionColumns = Arrays.asList(SummaryPanel.transactionColumns);
        csvWriter.writeHeader(new ColumnHeaders(), transactionColumns);
        
        // A new model bound to the report's portfolio is handed to the formatter that formats each
        // transaction row.
        TransactionsTableModel exportModel = new TransactionsTableModel();
        exportModel.setPortfolio(this.summary.getPortfolio());
        ExportFormatter transactionTableExportOptions = new ExportFormatter(this, exportModel, isSingleSecurity, false);
        
        // exportRows is given a SummaryTableWriter, whose write turns each transaction row into
        // one CSV record.
        exportRows(new SummaryTableWriter(this, csvWriter, transactionTableExportOptions, transactionColumns), this.summary.getTransactions());
        
    }

    /**
     * Writes one holdings block: a blank row, the title, a header from columns, then the holdings
     * rows in sorted order. The column list is built once so the header and the records share one
     * order.
     */
    private void writePreviewSection(CsvTableWriter csvWriter, String title, Holdings tableModel,
            boolean isSingleSecurity, Handler[] columns) throws IOException {
        
        csvWriter.writeRow(new String[]{""});
        csvWriter.writeRow(new String[]{title});
        
        List columnList = Arrays.asList(columns);
        csvWriter.writeHeader(new ColumnHeaders(), columnList);
        
        // This model and the formatter wrapping it are shared by every record of this block.
        HoldingsTableModel exportModel = new HoldingsTableModel(null);
        ExportFormatter tableExportOptions = new ExportFormatter(this, exportModel, isSingleSecurity, false);
        
        // The rows are read from the sorted wrapper, not from tableModel directly, so the CSV
        // order is the sorted order.
        SortedHoldings preferredTableModel = new SortedHoldings(tableModel);
        preferredTableModel.sort();
        
        exportRows(new PreviewTableWriter(this, csvWriter, tableExportOptions, columnList), preferredTableModel.getRows());
    }
    
    /**
     * Returns null; export takes its columns from the SummaryPanel arrays instead.
     */
    @Override
    public List<Handler> getColumns(ReportingOptions reportingOptions) {
        return null;
    }
    
    @Override
    public boolean isPaginated(ReportingOptions reportingOptions) {
        // always false for summary report
        return false;
    }
}
