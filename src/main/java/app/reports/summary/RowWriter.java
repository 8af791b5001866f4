package app.reports.summary;

import java.io.IOException;

/**
 * Writes one row of a table into an export.
 */
public interface RowWriter {

    void write(ReportRow row) throws IOException;
}
