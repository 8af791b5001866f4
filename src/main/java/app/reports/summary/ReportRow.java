package app.reports.summary;

/**
 * A row of a report table: a value for each column.
 */
public interface ReportRow {

    Object getValue(Handler column);
}
