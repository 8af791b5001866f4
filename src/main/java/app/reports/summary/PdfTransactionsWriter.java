/*
 * Adds each transaction row of the summary PDF to one PdfTable. It uses the column list given at
 * construction, so the rows line up with that table's header row.
 */
package app.reports.summary;

import java.util.List;

class PdfTransactionsWriter implements RowWriter {

    final PdfTable writer;
    final List columns;

    PdfTransactionsWriter(final SummaryPdfExporter summaryPdfExporter, PdfTable writer, List columns) {
        this.owner = summaryPdfExporter;
        this.writer = writer;
        this.columns = columns;
    }

    @Override
    public void write(ReportRow row) {
        writer.addRow(columns, row);
    }
    final SummaryPdfExporter owner;
}
