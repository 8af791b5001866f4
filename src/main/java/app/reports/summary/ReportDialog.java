package app.reports.summary;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;

/**
 * A dialog for one type of report: titled for it, showing its reporting options, the columns of
 * the report as choices that can be changed only when the report is customizable.
 */
public abstract class ReportDialog extends Dialog {

    protected ReportingOptions reportingOptions;

    protected ReportDialog(Shell parent) {
        super(parent);
    }

    public abstract ReportType getType();

    protected abstract boolean isCustomizable();

    protected abstract Point getPreferredSize();

    /**
     * Runs before the report's own dialog assigns its options; the base sets nothing.
     */
    protected void initialize() {
    }

    protected ReportingOptions getOptions() {
        return reportingOptions;
    }

    @Override
    protected void configureShell(Shell shell) {
        super.configureShell(shell);
        shell.setText(getType().getTitle());
    }

    @Override
    protected Control createDialogArea(Composite parent) {
        Composite area = (Composite) super.createDialogArea(parent);
        Group columns = new Group(area, SWT.NONE);
        columns.setText(getOptions().getType().getTitle());
        columns.setLayout(new GridLayout(2, true));
        columns.setLayoutData(Layouts.fillBoth());
        for (Handler column : getOptions().getColumns()) {
            Button choice = new Button(columns, SWT.CHECK);
            choice.setText(column.getHeading());
            choice.setSelection(true);
            choice.setEnabled(isCustomizable());
        }
        return area;
    }

    @Override
    protected Point getInitialSize() {
        return getPreferredSize();
    }
}
