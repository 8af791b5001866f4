package app.reports.summary;

/**
 * Where a cell's text sits in a PDF table column.
 */
public enum CellAlignment {
    ALIGN_LEFT, ALIGN_RIGHT
}
