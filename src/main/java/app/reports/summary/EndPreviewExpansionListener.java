package app.reports.summary;

/**
 * Lays the summary panel out again when its end holdings section opens or closes.
 */
class EndPreviewExpansionListener implements ExpansionListener {

    final SummaryPanel owner;

    EndPreviewExpansionListener(SummaryPanel summaryPanel) {
        this.owner = summaryPanel;
    }

    @Override
    public void onExpanding(ExpansionEvent event) {
    }

    @Override
    public void onExpanded(ExpansionEvent event) {
        owner.layout(true, true);
        if (owner.controller != null) {
            owner.controller.reflow();
        }
    }
}
