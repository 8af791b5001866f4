/*
 * Builds a summary controller in a shell on the default display and checks the labels, tables and
 * chart the panel fills in. It then checks that a wheel event scrolls the view, that collapsing a
 * section lowers the minimum height, and that a disposed panel leaves no wheel listener behind.
 * The summary and options dialogs are opened without blocking, and their size, title, options and
 * return code are checked. Each test gets a fresh shell that is disposed afterwards.
 */
package app.reports.summary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SummaryPanelTest {

    Display display;
    Shell shell;

    @BeforeEach
    void open() {
        display = Display.getDefault();
        shell = new Shell(display);
        shell.setLayout(new FillLayout());
    }

    @AfterEach
    void close() {
        shell.dispose();
    }

    void dispatch() {
        // readAndDispatch returns false once it has nothing left to handle, so this drains pending
        // layout and paint work before the assertions run.
        while (display.readAndDispatch()) {
        }
    }

    @Test
    void controllerFillsScrollsRelaysAndLetsGo() {
        SummaryController controller = new SummaryController(shell, SummaryExportTest.sample(3));
        // With the shell 400 pixels high, the content is taller than the view, so the wheel has
        // room to scroll.
        shell.setSize(900, 400);
        shell.open();
        dispatch();
        SummaryPanel panel = controller.panel;
        assertEquals("Growth, Inc. \"A\"", panel.portfolioNameLabel.getText());
        assertEquals("Jan 1, 2024 - Jun 30, 2024", panel.dateRangeLabel.getText());
        assertEquals("500.00", panel.depositsLabel.getText());
        assertEquals("64.34", panel.dividendsLabel.getText());
        assertEquals("6534.23", panel.soldLabel.getText());
        assertEquals("1250.00", panel.performanceChart.performance[1][2].getText());
        // An SWT label shows a doubled ampersand as one literal ampersand, so "S&P 500" is stored
        // as "S&&P 500".
        assertEquals("Benchmark (S&&P 500)", panel.performanceChart.performance[2][0].getText());
        assertEquals("Holdings on Jun 30, 2024", panel.endPreviewSection.getText());
        // The start table lists AAPL first even though the sample added MSFT first.
        assertEquals("AAPL", panel.startPreviewTable.table.getItem(0).getText(0));
        assertEquals("TSLA", panel.endPreviewTable.table.getItem(2).getText(0));
        assertEquals(3, panel.transactionsTable.table.getItemCount());
        // Column 8 is Amount, following the transaction columns Symbol through Amount as the CSV
        // header lists them.
        assertEquals("1,234.50", panel.transactionsTable.table.getItem(0).getText(8));

        Event wheel = new Event();
        // A wheel count of -1, sent to a label inside the panel, is expected to move the scrolled
        // origin down to y 10.
        wheel.count = -1;
        panel.depositsLabel.notifyListeners(SWT.MouseWheel, wheel);
        assertEquals(10, controller.scrolledComposite.getOrigin().y);

        int height = controller.scrolledComposite.getMinHeight();
        // A MouseUp on the section toggle collapses the section, which must shrink the minimum
        // height of the scrolled composite.
        panel.transactionsSection.toggle.notifyListeners(SWT.MouseUp, new Event());
        assertFalse(panel.transactionsSection.isExpanded());
        assertTrue(controller.scrolledComposite.getMinHeight() < height);

        // a wheel listener still registered would move the disposed panel and throw
        panel.dispose();
        shell.notifyListeners(SWT.MouseWheel, wheel);
    }

    /** The dialog's button for id: JFace keeps the id as the button's data. */
    static Button button(Composite parent, int id) {
        for (Control child : parent.getChildren()) {
            // getData returns an Object, so the id is boxed and compared with equals.
            if (child instanceof Button && Integer.valueOf(id).equals(child.getData())) {
                return (Button) child;
            }
            // Recurses into child composites and returns the first match found depth-first, or
            // null if there is none.
            Button found = child instanceof Composite ? button((Composite) child, id) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    void summaryDialogsOpenAtTheirSizesAndClose() {
        SummaryDialog dialog = new SummaryDialog(shell);
        dialog.setBlockOnOpen(false);
        dialog.open();
        // The summary dialog opens at 450 × 300 and the options dialog at 450 × 320.
        assertEquals(new Point(450, 300), dialog.getShell().getSize());
        assertEquals("Portfolio Summary", dialog.getShell().getText());
        assertEquals(ReportingOptions.SUMMARY, dialog.getOptions());
        button(dialog.getShell(), IDialogConstants.OK_ID).notifyListeners(SWT.Selection, new Event());
        assertEquals(Window.OK, dialog.getReturnCode());
        // Pressing OK closes the dialog and releases its shell, so getShell returns null.
        assertTrue(dialog.getShell() == null);

        SummaryOptionsDialog options = new SummaryOptionsDialog(shell);
        options.setBlockOnOpen(false);
        options.open();
        assertEquals(new Point(450, 320), options.getShell().getSize());
        assertEquals(ReportingOptions.SUMMARY, options.getOptions());
        Button cancel = button(options.getShell(), IDialogConstants.CANCEL_ID);
        cancel.notifyListeners(SWT.Selection, new Event());
        assertEquals(Window.CANCEL, options.getReturnCode());
    }
}
