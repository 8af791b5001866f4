package app.reports.summary;

import java.util.Arrays;
import java.util.List;

/**
 * What a report shows: its type and the columns of its table.
 */
public enum ReportingOptions {
    SUMMARY(ReportType.SUMMARY, SummaryPanel.transactionColumns);

    private final ReportType type;
    private final List<Handler> columns;

    ReportingOptions(ReportType type, Handler[] columns) {
        this.type = type;
        this.columns = Arrays.asList(columns);
    }

    public ReportType getType() {
        return type;
    }

    public List<Handler> getColumns() {
        return columns;
    }
}
