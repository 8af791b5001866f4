/*
 * Draws the summary report onto PDF pages in bands and saves the file. A header comes first, then
 * cash, distributions and purchases tables side by side, then the start and end holdings side by
 * side, then the full-width transactions table. Side-by-side tables share a starting height
 * because page's Y is reset before each one, and nextBlock is called between bands. Column lists
 * come from SummaryPanel's arrays, so the PDF matches the screen and the CSV export. The inherited
 * rowModel field is set just before each table's rows are drawn.
 */
package app.reports.summary;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * Saves the summary report to PDF format
 * 
 */
public class SummaryPdfExporter extends PdfExporter<ReportItem> {

    /**
     * Read for every value drawn. It must be non-null, because the constructor calls
     * getPortfolioName on it before storing it.
     */
    SummaryData summary;

    public SummaryPdfExporter(SummaryData summary) {
        // The portfolio name is passed to the base class; summary is read here before the field is
        // assigned.
        super(null, null, null, summary.getPortfolioName());
        this.summary = summary;
    }

    @Override
    public void writeDocument(File outputFile, ReportingOptions options, PdfContext document) throws Throwable {
        
        // Called before anything is drawn; everything below draws on the inherited page.
        beginDocument(document);
        
        CellStyle standardStyle = CellStyle.STANDARD;
        CellAlignment leftJustified = CellAlignment.ALIGN_LEFT;
        CellAlignment rightJustified = CellAlignment.ALIGN_RIGHT;
        
        SummaryPdfHeader headerTable = new SummaryPdfHeader(this, summary);
        headerTable.draw(page, leftMargin, rightMargin, bottomMargin, titleFont);
        
        // 3 sections at the top of the page have equal width
        float sectionWidth = (rightMargin - leftMargin - 20.0f) / 3.0f;
        
        // All three top tables begin 20 points below the header, and startingY is restored before
        // each. Example: with leftMargin 36 and rightMargin 576, sectionWidth is (540 - 20) / 3 =
        // 173.33, so the sections start at 36, 219.33 and 402.67, leaving two 10-point gaps.
        float startingY = page.getY() - 20.0f;
        page.setY(startingY);
        PdfLayout.drawSectionTitle(page, Messages.get("report.summary.cash.title"), leftMargin, sectionWidth, titleFont);
        
        // Both columns start with equal weights, then PdfLayout.fitWidths fits them to the section
        // width.
        float[] columnWidths = new float[] {10.0f, 10.0f};
        PdfLayout.fitWidths(columnWidths, sectionWidth);
        PdfTable summaryTable = createTable();
        summaryTable.setColumnWidths(columnWidths);
        summaryTable.setColors(PdfColors.background(), PdfColors.foreground());
        
        summaryTable.addCell(standardStyle, Messages.get("report.summary.cash.deposits"), leftJustified, 0, columnWidths[0]);
        summaryTable.addCell(standardStyle, summary.getDeposits(), rightJustified, 0, columnWidths[1]);
        
        summaryTable.addCell(standardStyle, Messages.get("report.summary.cash.withdrawals"), leftJustified, 0, columnWidths[0]);
        summaryTable.addCell(standardStyle, summary.getWithdrawals(), rightJustified, 0, columnWidths[1]);
        
        summaryTable.addCell(standardStyle, Messages.get("report.summary.cash.interestin"), leftJustified, 0, columnWidths[0]);
        summaryTable.addCell(standardStyle, summary.getInterestIn(), rightJustified, 0, columnWidths[1]);
        
        summaryTable.addCell(standardStyle, Messages.get("report.summary.cash.interestout"), leftJustified, 0, columnWidths[0]);
        summaryTable.addCell(standardStyle, summary.getInterestOut(), rightJustified, 0, columnWidths[1]);
        
        summaryTable.addCell(standardStyle, Messages.get("report.summary.cash.fees"), leftJustified, 0, columnWidths[0]);
        summaryTable.addCell(standardStyle, summary.getFees(), rightJustified, 0, columnWidths[1]);
        
        // The total row uses CellStyle.TOTAL to stand apart from the item rows.
        summaryTable.addCell(CellStyle.TOTAL, Messages.get("report.summary.cash.total"), leftJustified, 0, columnWidths[0]);
        summaryTable.addCell(CellStyle.TOTAL, summary.getCashTotal(), rightJustified, 0, columnWidths[1]);
        
        // Draws down from the current Y with bottomMargin + 6 as the lower limit; every later
        // table uses the same limit.
        summaryTable.draw(this, page, leftMargin, page.getY(), bottomMargin + 6.0f);
        
        // Back to the shared top, so distributions sits beside cash rather than below it.
        page.setY(startingY);
        // The second section starts one width plus a 10-point gap from the left margin.
        PdfLayout.drawSectionTitle(page, Messages.get("report.summary.distributions.title"), leftMargin + sectionWidth + 10.0f, sectionWidth, titleFont);
        
        columnWidths = new float[] {10.0f, 10.0f};
        PdfLayout.fitWidths(columnWidths, sectionWidth);
        summaryTable = createTable();
        summaryTable.setColumnWidths(columnWidths);
        summaryTable.setColors(PdfColors.background(), PdfColors.foreground());
        
        summaryTable.addCell(standardStyle, Messages.get("report.summary.distributions.divs"), leftJustified, 0, columnWidths[0]);
        summaryTable.addCell(standardStyle, summary.getDividends(), rightJustified, 0, columnWidths[1]);
        
        summaryTable.addCell(standardStyle, Messages.get("report.summary.distributions.redivs"), leftJustified, 0, columnWidths[0]);
        summaryTable.addCell(standardStyle, summary.getReinvestedDividends(), rightJustified, 0, columnWidths[1]);
        
        summaryTable.addCell(standardStyle, Messages.get("report.summary.distributions.capgains"), leftJustified, 0, columnWidths[0]);
        summaryTable.addCell(standardStyle, summary.getCapitalGains(), rightJustified, 0, columnWidths[1]);
        
        summaryTable.addCell(standardStyle, Messages.get("report.summary.distributions.recapgains"), leftJustified, 0, columnWidths[0]);
        summaryTable.addCell(standardStyle, summary.getReinvestedCapitalGains(), rightJustified, 0, columnWidths[1]);
        
        summaryTable.addCell(standardStyle, Messages.get("report.summary.distributions.roc"), leftJustified, 0, columnWidths[0]);
        summaryTable.addCell(standardStyle, summary.getReturnOfCapital(), rightJustified, 0, columnWidths[1]);
        
        summaryTable.addCell(CellStyle.TOTAL, Messages.get("report.summary.distributions.total"), leftJustified, 0, columnWidths[0]);
        summaryTable.addCell(CellStyle.TOTAL, summary.getDistributionsTotal(), rightJustified, 0, columnWidths[1]);
        
        summaryTable.draw(this, page, leftMargin + sectionWidth + 10.0f, page.getY(), bottomMargin + 6.0f);
        
        page.setY(startingY);
        // The third section starts after two widths and two 10-point gaps.
        PdfLayout.drawSectionTitle(page, Messages.get("report.summary.purchases.title"), leftMargin + (sectionWidth * 2.0f) + 20.0f, sectionWidth, titleFont);
        
        columnWidths = new float[] {10.0f, 10.0f};
        PdfLayout.fitWidths(columnWidths, sectionWidth);
        summaryTable = createTable();
        summaryTable.setColumnWidths(columnWidths);
        summaryTable.setColors(PdfColors.background(), PdfColors.foreground());
        
        summaryTable.addCell(standardStyle, Messages.get("report.summary.purchases.purchased"), leftJustified, 0, columnWidths[0]);
        summaryTable.addCell(standardStyle, summary.getPurchased(), rightJustified, 0, columnWidths[1]);
        
        summaryTable.addCell(standardStyle, Messages.get("report.summary.purchases.sold"), leftJustified, 0, columnWidths[0]);
        summaryTable.addCell(standardStyle, summary.getSold(), rightJustified, 0, columnWidths[1]);
        
        summaryTable.draw(this, page, leftMargin + (sectionWidth * 2.0f) + 20.0f, page.getY(), bottomMargin + 6.0f);
        
        // Closes the top band; the preview band then starts from page.getY().
        nextBlock();
        
        // 2 columns at the middle of the page, the start/end holdings tables, must fit within the total width
        float totalPreviewWidth = rightMargin - leftMargin - 10.0f;
        // Example: with 540 points between margins, totalPreviewWidth is 530, so the start table
        // gets 212 and the end table 318. The end table then starts at leftMargin + 222.
        float startPreviewWidth = totalPreviewWidth * .40f;
        float endPreviewWidth = totalPreviewWidth * .60f;
        
        startingY = page.getY() - 5.0f;
        
        // Both calls get the same top so the tables sit side by side. The end table uses the wider
        // column set that includes the change columns.
        drawPreviewSection(Messages.format("report.summary.preview.start.title", new String[]{summary.getStartDateText()}), leftMargin, startPreviewWidth, startingY, summary.getStartHoldings(), SummaryPanel.holdingColumns);
        drawPreviewSection(Messages.format("report.summary.preview.end.title", new String[]{summary.getEndDateText()}), leftMargin + startPreviewWidth + 10.0f, endPreviewWidth, startingY, summary.getEndHoldings(), SummaryPanel.holdingColumnsWithChange);
        
        nextBlock();
        
        // bottom section is for transactions
        PdfLayout.drawSectionTitle(page, Messages.format("report.summary.transactions.title", new String[]{summary.getStartDateText(), summary.getEndDateText()}), leftMargin, rightMargin - leftMargin, titleFont);
        
        // A single list is shared by the default widths, the header row and the row writer, so
        // columns stay aligned.
        List columns = Arrays.asList(SummaryPanel.transactionColumns);
        columnWidths = PdfLayout.defaultWidths(columns);
        // Default widths per column are scaled to the full width between the margins.
        PdfLayout.fitWidths(columnWidths, rightMargin - leftMargin);
        
        TransactionsTableModel exportModel = new TransactionsTableModel();
        exportModel.setPortfolio(summary.getPortfolio());
        // rowModel is replaced with the transactions model before drawRows; the preview sections
        // had set it to a holdings model.
        this.rowModel = exportModel;
        
        summaryTable = createTable();
        summaryTable.setColumnWidths(columnWidths);
        summaryTable.addHeaderRow(columns, columnWidths);
        // Each transaction is added through PdfTransactionsWriter, which calls addRow with the
        // same column list as the header.
        drawRows(new PdfTransactionsWriter(this, summaryTable, columns), summary.getTransactions());
        
        summaryTable.draw(this, page, leftMargin, page.getY(), bottomMargin + 6.0f);
        
        // Saving comes last, after every table has been drawn.
        save(outputFile);
        
    }

    /**
     * Draws one holdings table: a title at the given top and left, a header row, then the holdings
     * rows in sorted order, sized to width. It replaces the shared rowModel with a new holdings
     * model before drawing rows.
     */
    private void drawPreviewSection(String title, float left, float width, float top, Holdings tableModel, Handler[] columns) throws Throwable {
        
        // Each preview resets Y to the shared top so two calls produce side-by-side tables.
        page.setY(top);
        PdfLayout.drawSectionTitle(page, title, left, width, titleFont);
        
        List columnList = Arrays.asList(columns);
        float[] columnWidths = PdfLayout.defaultWidths(columnList);
        PdfLayout.fitWidths(columnWidths, width);
        this.rowModel = new HoldingsTableModel(null);
        
        PdfTable summaryTable = createTable();
        summaryTable.setColumnWidths(columnWidths);
        summaryTable.addHeaderRow(columnList, columnWidths);
        // Rows are read from the sorted wrapper, so the PDF shows the holdings in sorted order.
        SortedHoldings preferredTableModel = new SortedHoldings(tableModel);
        preferredTableModel.sort();
        drawRows(new PdfPreviewWriter(this, summaryTable, columnList), preferredTableModel.getRows());
        
        // Drawn with the same lower limit as the other tables.
        summaryTable.draw(this, page, left, page.getY(), bottomMargin + 6.0f);
    }
    
    @Override
    protected ReportType getReportType() {
        return ReportType.SUMMARY;
    }

    @Override
    protected String getDefaultFileName() {
        // The message key embeds the report type's enum name, and the formatted start and end
        // dates are substituted into it.
        return Messages.format("export.pdf.pdf." + getReportType().name() + ".date", new String[]{formatDate(new DateValue(summary.getStartDate())), formatDate(new DateValue(summary.getEndDate()))});
    }

    @Override
    public List<Handler> getPdfColumns(ReportingOptions reportingOptions) {
        // Returns null; writeDocument picks its columns from SummaryPanel instead.
        return null;
    }

    @Override
    public float[] getColumnWidths(ReportingOptions reportingOptions) {
        return null;
    }
    
}
