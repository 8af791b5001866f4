package app.reports.summary;

/**
 * The headings written above the columns of an exported table.
 */
public class ColumnHeaders {

    public String get(Handler column) {
        return column.getHeading();
    }
}
