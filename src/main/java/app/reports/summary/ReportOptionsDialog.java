/*
 * Maps each ReportDialog hook onto a differently named abstract method: getType, isCustomizable
 * and getPreferredSize forward to their counterparts. getOptions returns selectedOptions instead
 * of the base's reportingOptions.
 */
package app.reports.summary;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Shell;

/**
 * A ReportDialog whose report-specific parts go under the names of the options dialogs.
 */
public abstract class ReportOptionsDialog extends ReportDialog {

    protected ReportingOptions selectedOptions;

    protected ReportOptionsDialog(Shell parent) {
        super(parent);
    }

    public abstract ReportType getDialogReportType();

    protected abstract boolean isOptionsCustomizable();

    protected abstract Point getDefaultSize();

    protected void initializeOptions() {
        initialize();
    }

    @Override
    public ReportType getType() {
        return getDialogReportType();
    }

    @Override
    protected boolean isCustomizable() {
        return isOptionsCustomizable();
    }

    @Override
    protected Point getPreferredSize() {
        return getDefaultSize();
    }

    /**
     * createDialogArea builds its column choices from this value, so selectedOptions must be set
     * before the dialog area is created.
     */
    @Override
    protected ReportingOptions getOptions() {
        return selectedOptions;
    }
}
