package app.reports.summary;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * The parent a panel or dialog opens in: the one given, or else the active shell.
 */
public class ParentLookup {

    public static Shell shellOf(Shell parent) {
        return parent != null ? parent : Display.getDefault().getActiveShell();
    }

    public static Composite compositeOf(Composite parent) {
        return parent != null ? parent : shellOf(null);
    }
}
