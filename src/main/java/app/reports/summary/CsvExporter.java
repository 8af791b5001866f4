/*
 * Subclasses supply the columns, the pagination choice and the export of a whole file. exportRows
 * passes each row in list order to writer.write, and an IOException stops the loop at that row.
 */
package app.reports.summary;

import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

/**
 * Base of the CSV exports of a report.
 */
public abstract class CsvExporter<T> {

    protected CsvExporter(ReportType reportType, List<T> items, HoldingsTableModel rowModel) {
    }

    public abstract void export(FileWriter writer, List<Handler> columns, CsvExportOptions exportOptions, ReportingOptions reportingOptions, boolean isSingleSecurity) throws IOException;

    public abstract List<Handler> getColumns(ReportingOptions reportingOptions);

    public abstract boolean isPaginated(ReportingOptions reportingOptions);

    protected void exportRows(RowWriter writer, List<? extends ReportRow> rows) throws IOException {
        for (ReportRow row : rows) {
            writer.write(row);
        }
    }
}
