package app.reports.summary;

import java.util.List;

import org.eclipse.swt.widgets.Composite;

/**
 * A table of transactions with the given columns, in the order given.
 */
public class TransactionsTable extends HoldingsTable {

    public TransactionsTable(Composite parent, Handler[] columns, boolean isSingleSecurity) {
        super(parent, columns, isSingleSecurity, null, null);
    }

    public void setTransactions(List<ReportItem> transactions, String portfolio) {
        TransactionsTableModel model = new TransactionsTableModel();
        model.setPortfolio(portfolio);
        showRows(transactions, model);
    }
}
