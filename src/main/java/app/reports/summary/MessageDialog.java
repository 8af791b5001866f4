/*
 * Lays the dialog area out as a two-column grid, with one icon label in the first column and one
 * label per line in the second, so the icon stays beside the whole block of text. The button bar
 * holds a single OK button.
 */
package app.reports.summary;

import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * A modal dialog showing one message or a list of lines beside a system icon (SWT.ICON_*). A line
 * written as &lt;b&gt;text&lt;/b&gt; is shown in bold.
 */
public class MessageDialog extends Dialog
{
    private final int icon;
    private final List<String> lines;

    public MessageDialog(Shell parent, int icon, String message)
    {
        this(parent, icon, new String[] { message });
    }

    public MessageDialog(Shell parent, int icon, String[] lines)
    {
        this(parent, icon, Arrays.asList(lines));
    }

    public MessageDialog(Shell parent, int icon, List<String> lines)
    {
        super(parent);
        this.icon = icon;
        this.lines = lines;
    }

    @Override
    protected Control createDialogArea(Composite parent)
    {
        Composite area = (Composite) super.createDialogArea(parent);
        area.setLayout(new GridLayout(2, false));
        Label image = new Label(area, SWT.NULL);
        image.setImage(getShell().getDisplay().getSystemImage(icon));
        // The vertical span equals the number of lines, so the icon fills column one for every row
        // and each line label lands in column two.
        image.setLayoutData(new GridData(SWT.CENTER, SWT.TOP, false, false, 1, lines.size()));
        for (String line : lines)
        {
            Label label = new Label(area, SWT.NULL);
            if (line.startsWith("<b>") && line.endsWith("</b>"))
            {
                // Strips the markers by position: "<b>Total</b>" has length 12, so substring(3, 8)
                // gives "Total", which is shown in the bold font.
                line = line.substring(3, line.length() - 4);
                label.setFont(Resources.getBoldFont());
            }
            label.setText(line);
        }
        return area;
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent)
    {
        // OK is the only button, and it is the default one.
        createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
    }
}
