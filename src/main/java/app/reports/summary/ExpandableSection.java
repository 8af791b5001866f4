/*
 * Lays out a two-column grid: an optional toggle label and the title on the first row, and the
 * client below spanning both columns. A click on the toggle goes through userToggle, which tells
 * each listener onExpanding, flips the state through setExpanded, and then tells each onExpanded.
 * setExpanded on its own updates the arrow and the client.
 */
package app.reports.summary;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * A titled section whose client composite shows and hides. With the TWISTIE style the title
 * carries a toggle the user clicks to open or close it; without it the section stays open.
 * TITLE_BAR shows the title in bold.
 */
public class ExpandableSection extends Composite {

    public static final int TWISTIE = 1 << 1;
    public static final int TITLE_BAR = 1 << 8;

    private final List<ExpansionListener> listeners = new ArrayList<>();
    /**
     * Null when the section was built without TWISTIE; updateToggle and the title's column span
     * both check for that.
     */
    final Label toggle;
    private final Label title;
    private Control client;
    /**
     * Starts false when there is a toggle, so a section from the public constructor is closed
     * until setExpanded(true) or a click.
     */
    private boolean expanded;

    /**
     * A section with a toggle; the style is the SWT style of the composite.
     */
    public ExpandableSection(Composite parent, int style) {
        this(parent, style, TWISTIE);
    }

    ExpandableSection(Composite parent, int style, int expansionStyle) {
        super(parent, style);
        GridLayout layout = new GridLayout(2, false);
        layout.marginWidth = 0;
        layout.marginHeight = 0;
        setLayout(layout);

        if ((expansionStyle & TWISTIE) != 0) {
            toggle = new Label(this, SWT.NONE);
            toggle.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseUp(MouseEvent e) {
                    userToggle();
                }
            });
        } else {
            toggle = null;
            expanded = true;
        }
        title = new Label(this, SWT.NONE);
        // Without a toggle the title spans both columns, so it still starts at the left edge.
        title.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, toggle == null ? 2 : 1, 1));
        if ((expansionStyle & TITLE_BAR) != 0) {
            title.setFont(Resources.getBoldFont());
        }
        updateToggle();
    }

    public void setText(String text) {
        title.setText(text);
    }

    public String getText() {
        return title.getText();
    }

    public void setClient(Composite client) {
        this.client = client;
        // Spans both columns of the row below the title. This replaces any layout data the client
        // had, and showClient relies on it being GridData.
        client.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
        showClient();
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Opens or closes the section without telling the listeners.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        updateToggle();
        showClient();
    }

    public void addExpansionListener(ExpansionListener listener) {
        listeners.add(listener);
    }

    private void userToggle() {
        ExpansionEvent event = new ExpansionEvent(this);
        // Iterates over a copy so a listener may add listeners while it is being told without a
        // ConcurrentModificationException.
        for (ExpansionListener listener : new ArrayList<>(listeners)) {
            listener.onExpanding(event);
        }
        setExpanded(!expanded);
        for (ExpansionListener listener : new ArrayList<>(listeners)) {
            listener.onExpanded(event);
        }
    }

    private void updateToggle() {
        if (toggle != null) {
            toggle.setText(expanded ? "\u25BE" : "\u25B8");
        }
    }

    private void showClient() {
        if (client != null) {
            client.setVisible(expanded);
            ((GridData) client.getLayoutData()).exclude = !expanded;
            layout(true);
        }
    }
}
