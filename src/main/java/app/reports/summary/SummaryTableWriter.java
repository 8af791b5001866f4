/*
 * Writes each transaction row of the CSV summary as one record through CsvTableWriter.writeRecord.
 * Rows are formatted by the ExportFormatter and written in the column order given at construction.
 */
package app.reports.summary;

import java.io.IOException;
import java.util.List;

class SummaryTableWriter implements RowWriter {

    final CsvTableWriter writer;
    final ExportFormatter options;
    final List columns;

    SummaryTableWriter(final SummaryCsvExporter summaryCsvExporter, CsvTableWriter writer, ExportFormatter options, List columns) {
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
