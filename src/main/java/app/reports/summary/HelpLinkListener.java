/*
 * On each selection, finds HELP_PAGE in SummaryPanel's package through Class.getResource, since
 * the name is relative, and passes its URL text to Browser.open.
 */
package app.reports.summary;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

/**
 * Opens the summary report's help page in the browser.
 */
class HelpLinkListener extends SelectionAdapter {

    static final String HELP_PAGE = "summary-help.html";

    final SummaryPanel owner;

    HelpLinkListener(SummaryPanel summaryPanel) {
        this.owner = summaryPanel;
    }

    @Override
    public void widgetSelected(SelectionEvent e) {
        Browser.open(SummaryPanel.class.getResource(HELP_PAGE).toExternalForm());
    }
}
