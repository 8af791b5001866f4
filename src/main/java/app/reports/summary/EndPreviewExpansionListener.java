package app.reports.summary;

/**
 * Lays the summary panel out again when its end holdings section opens or closes, as the
 * transactions section's listener does.
 */
class EndPreviewExpansionListener extends TransactionsExpansionListener {

    EndPreviewExpansionListener(SummaryPanel summaryPanel) {
        super(summaryPanel);
    }
}
