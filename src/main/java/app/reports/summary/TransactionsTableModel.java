package app.reports.summary;

/**
 * Gives the text of each cell of a transactions table; its cells read like those of the holdings
 * tables. It is bound to the portfolio the transactions belong to.
 */
public class TransactionsTableModel extends HoldingsTableModel {

    private String portfolio;

    public TransactionsTableModel() {
        super(null);
    }

    public void setPortfolio(String portfolio) {
        this.portfolio = portfolio;
    }
}
