package app.reports.summary;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

/**
 * Base of the CSV exports of a report. export(File, ...) opens the file and hands it to the
 * report's own export.
 */
public abstract class CsvExporter<T> {

    protected final ReportType reportType;
    protected final List<T> items;
    protected final HoldingsTableModel rowModel;

    protected CsvExporter(ReportType reportType, List<T> items, HoldingsTableModel rowModel) {
        this.reportType = reportType;
        this.items = items;
        this.rowModel = rowModel;
    }

    public void export(File file, CsvExportOptions exportOptions, ReportingOptions reportingOptions, boolean isSingleSecurity) throws IOException {
        try (FileWriter writer = new FileWriter(file)) {
            export(writer, getColumns(reportingOptions), exportOptions, reportingOptions, isSingleSecurity);
        }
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
