package app.reports.summary;

import java.util.EventObject;

/**
 * An ExpandableSection opening or closing; getState() is the state it goes to.
 */
public class ExpansionEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    private final boolean expanded;

    public ExpansionEvent(ExpandableSection section, boolean expanded) {
        super(section);
        this.expanded = expanded;
    }

    public boolean getState() {
        return expanded;
    }
}
