package app.reports.summary;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;

/**
 * Lets the summary panel clean up when it is disposed.
 */
class PanelDisposeListener implements DisposeListener {

    final SummaryPanel owner;

    PanelDisposeListener(SummaryPanel summaryPanel) {
        this.owner = summaryPanel;
    }

    @Override
    public void widgetDisposed(DisposeEvent e) {
        owner.onDispose();
    }
}
