package app.reports.summary;

/**
 * Lays the summary panel out again when its start holdings section opens or closes, as the
 * transactions section's listener does.
 */
class StartPreviewExpansionListener extends TransactionsExpansionListener {

    StartPreviewExpansionListener(SummaryPanel summaryPanel) {
        super(summaryPanel);
    }
}
