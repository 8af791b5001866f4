/*
 * Builds an SWT table whose columns follow the given Handler order, right-aligning numeric kinds
 * and marking the sort column with an arrow. setHoldings sorts the rows through SortedHoldings and
 * fills the table through showRows, which asks a HoldingsTableModel for each cell's text. The sort
 * column and direction are fixed at construction.
 */
package app.reports.summary;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * A table of holdings with the given columns, its rows sorted by the given column and direction.
 */
public class HoldingsTable extends Composite {

    final Table table;
    /**
     * The order of this array sets both the table's column order and the cell index that each
     * row's text goes to.
     */
    final Handler[] columns;
    private final Handler sortColumn;
    private final SortDirection sortDirection;

    public HoldingsTable(Composite parent, Handler[] columns, boolean isSingleSecurity, Handler sortColumn, SortDirection sortDirection) {
        super(parent, SWT.NONE);
        this.columns = columns;
        this.sortColumn = sortColumn;
        this.sortDirection = sortDirection;
        FillLayout layout = new FillLayout();
        // room for the border the toolkit paints around the table
        layout.marginWidth = 1;
        layout.marginHeight = 1;
        setLayout(layout);

        table = new Table(this, SWT.FULL_SELECTION);
        table.setHeaderVisible(true);
        table.setLinesVisible(true);
        for (Handler column : columns) {
            TableColumn tableColumn = new TableColumn(table, column.isNumeric() ? SWT.RIGHT : SWT.LEFT);
            tableColumn.setText(column.getHeading());
            if (column == sortColumn) {
                table.setSortColumn(tableColumn);
                // DESC shows a down arrow; any other direction, null included, shows an up arrow.
                table.setSortDirection(sortDirection == SortDirection.DESC ? SWT.DOWN : SWT.UP);
            }
        }
        packColumns();
    }

    public void setHoldings(Holdings holdings) {
        SortedHoldings sorted = new SortedHoldings(holdings);
        sorted.sort(sortColumn, sortDirection);
        showRows(sorted.getRows(), new HoldingsTableModel(holdings));
    }

    void showRows(List<? extends ReportRow> rows, HoldingsTableModel model) {
        // Old rows are cleared first so that repeated calls replace the rows rather than append to
        // them.
        table.removeAll();
        for (ReportRow row : rows) {
            TableItem item = new TableItem(table, SWT.NONE);
            for (int i = 0; i < columns.length; i++) {
                item.setText(i, model.getText(row, columns[i]));
            }
        }
        // Packing again sizes the columns to the new cell text; the constructor's pack fits only
        // the headings.
        packColumns();
    }

    private void packColumns() {
        for (TableColumn column : table.getColumns()) {
            column.pack();
        }
    }
}
