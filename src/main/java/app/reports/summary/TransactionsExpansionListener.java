package app.reports.summary;

/**
 * Lays the summary panel out again when its transactions section opens or closes.
 */
class TransactionsExpansionListener implements ExpansionListener {

    final SummaryPanel owner;

    TransactionsExpansionListener(SummaryPanel summaryPanel) {
        this.owner = summaryPanel;
    }

    @Override
    public void onExpanding(ExpansionEvent event) {
    }

    @Override
    public void onExpanded(ExpansionEvent event) {
        if (owner.controller != null) {
            owner.controller.reflow();
        } else {
            owner.layout(true, true);
        }
    }
}
