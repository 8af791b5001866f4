/*
 * Options dialog for the summary report. It fixes the selected options to SUMMARY, reports itself
 * as not customizable and asks for a 450 by 320 default size.
 */
package app.reports.summary;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Shell;

public class SummaryOptionsDialog extends ReportOptionsDialog {

    public SummaryOptionsDialog(Shell parent) {
        super(ParentLookup.shellOf(parent));
        initializeOptions();
        // Set after initializeOptions(), so SUMMARY overrides any value that call may have stored.
        this.selectedOptions = ReportingOptions.SUMMARY;
    }

    @Override
    public ReportType getDialogReportType() {
        return ReportType.SUMMARY;
    }

    @Override
    protected boolean isOptionsCustomizable() {
        return false;
    }

    @Override
    protected Point getDefaultSize() {
        return new Point(450, 320);
    }
}
