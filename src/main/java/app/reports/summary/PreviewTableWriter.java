/*
 * Writes each holdings row of a CSV preview section as one record through the shared
 * CsvTableWriter. The formatter and column list are fixed at construction, so every record uses
 * the same column order as the section header.
 */
package app.reports.summary;

import java.io.IOException;
import java.util.List;

class PreviewTableWriter implements RowWriter {

    final CsvTableWriter writer;
    final ExportFormatter options;
    final List columns;

    PreviewTableWriter(final SummaryCsvExporter summaryCsvExporter, CsvTableWriter writer, ExportFormatter options, List columns) {
        this.owner = summaryCsvExporter;
        this.writer = writer;
        this.options = options;
        this.columns = columns;
    }

    @Override
    public void write(ReportRow row) throws IOException {
        // One call writes one CSV record for one row.
        writer.writeRecord(options, columns, row);
    }
    final SummaryCsvExporter owner;
}
