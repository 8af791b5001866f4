package app.reports.summary;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Link;

/**
 * A text shown as a link; its link listeners are told when the user follows it.
 */
public class LinkLabel extends Composite {

    final Link link;

    public LinkLabel(Composite parent, int style) {
        super(parent, SWT.NONE);
        setLayout(new FillLayout());
        link = new Link(this, style);
    }

    public void setText(String text) {
        link.setText("<a>" + text + "</a>");
    }

    public void addLinkListener(SelectionListener listener) {
        link.addSelectionListener(listener);
    }
}
