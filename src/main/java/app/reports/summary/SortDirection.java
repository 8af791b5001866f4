package app.reports.summary;

/**
 * The order rows are sorted in by a column.
 */
public enum SortDirection {
    ASC, DESC
}
