/*
 * Adapts the summary PDF exporter's row drawing to one PdfTable. Each row given to write is added
 * to that table using the column list fixed at construction.
 */
package app.reports.summary;

import java.util.List;

class PdfPreviewWriter implements RowWriter {

    /**
     * The table that every row from write is added to.
     */
    final PdfTable writer;
    final List columns;

    PdfPreviewWriter(final SummaryPdfExporter summaryPdfExporter, PdfTable writer, List columns) {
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
