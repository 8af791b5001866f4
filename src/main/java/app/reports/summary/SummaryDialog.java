/*
 * Report dialog for the summary report. It fixes the reporting options to SUMMARY, turns off
 * customization and asks for a 450 by 300 size.
 */
package app.reports.summary;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Shell;

public class SummaryDialog extends ReportDialog {

    public SummaryDialog(Shell parent) {
        super(ParentLookup.shellOf(parent));
        initialize();
        // Assigned after initialize(), so it replaces any value initialize may have left in the
        // field.
        this.reportingOptions = ReportingOptions.SUMMARY;
    }

    @Override
    public ReportType getType() {
        return ReportType.SUMMARY;
    }

    @Override
    protected boolean isCustomizable() {
        return false;
    }

    @Override
    protected Point getPreferredSize() {
        return new Point(450, 300);
    }
}
