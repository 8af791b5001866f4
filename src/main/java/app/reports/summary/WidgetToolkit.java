package app.reports.summary;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

/**
 * Makes the widgets of a report panel with one flat look: the list background, and thin borders
 * that a composite paints around its tables and text fields.
 */
public class WidgetToolkit {

    private final Color background;
    private final Color foreground;
    private final Color border;

    public WidgetToolkit(Display display) {
        this.background = display.getSystemColor(SWT.COLOR_LIST_BACKGROUND);
        this.foreground = display.getSystemColor(SWT.COLOR_LIST_FOREGROUND);
        this.border = display.getSystemColor(SWT.COLOR_WIDGET_NORMAL_SHADOW);
    }

    /**
     * Gives the composite and everything in it the toolkit's background.
     */
    public void adapt(Composite composite) {
        composite.setBackground(background);
        composite.setForeground(foreground);
        composite.setBackgroundMode(SWT.INHERIT_FORCE);
    }

    public void adaptControl(Control control, boolean trackFocus, boolean trackKeyboard) {
        control.setBackground(background);
        control.setForeground(foreground);
    }

    /**
     * Has the composite paint a one-pixel border around each table and text field directly in it.
     */
    public void applyBorders(Composite composite) {
        composite.addPaintListener(e -> {
            e.gc.setForeground(border);
            for (Control child : composite.getChildren()) {
                if (child.isVisible() && (child instanceof Table || child instanceof Text)) {
                    Rectangle b = child.getBounds();
                    e.gc.drawRectangle(b.x - 1, b.y - 1, b.width + 1, b.height + 1);
                }
            }
        });
    }

    public Label createLabel(Composite parent, String text, int style) {
        Label label = new Label(parent, style);
        label.setText(text);
        adaptControl(label, false, false);
        return label;
    }

    public Label createTextLabel(Composite parent, String text) {
        return createLabel(parent, text, SWT.WRAP);
    }

    public Composite createComposite(Composite parent, int style) {
        Composite composite = new Composite(parent, style);
        adapt(composite);
        return composite;
    }

    /**
     * The style holds ExpandableSection's TWISTIE and TITLE_BAR bits.
     */
    public ExpandableSection createSection(Composite parent, int style) {
        ExpandableSection section = new ExpandableSection(parent, SWT.NONE, style);
        adapt(section);
        return section;
    }

    public Label createSeparator(Composite parent, int style) {
        Label separator = new Label(parent, SWT.SEPARATOR | style);
        adaptControl(separator, false, false);
        return separator;
    }

    public LinkLabel createLink(Composite parent, String text, int style) {
        LinkLabel link = new LinkLabel(parent, style);
        link.setText(text);
        adapt(link);
        return link;
    }
}
