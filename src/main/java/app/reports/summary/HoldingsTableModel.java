package app.reports.summary;

/**
 * Gives the text of each cell of a holdings table, on screen and in the exports.
 */
public class HoldingsTableModel {

    /**
     * The holdings shown; null where the rows are handed in one by one, as in the exports. The
     * text of a cell depends on the row alone.
     */
    public HoldingsTableModel(Holdings holdings) {
    }

    public String getText(ReportRow row, Handler column) {
        return column.format(row.getValue(column));
    }
}
