package app.reports.summary;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;

/**
 * Grid layout data used across the report panels.
 */
public class Layouts {

    /**
     * Fills its cell and takes spare room both ways.
     */
    public static GridData fillBoth() {
        return new GridData(SWT.FILL, SWT.FILL, true, true);
    }
}
