package app.reports.summary;

import java.util.ArrayList;
import java.util.List;

/**
 * The holdings of a portfolio on one day, one row per security.
 */
public class Holdings {

    private final List<ReportItem> rows = new ArrayList<>();

    public Holdings add(ReportItem row) {
        rows.add(row);
        return this;
    }

    public List<ReportItem> getRows() {
        return rows;
    }
}
