/*
 * Carries the toggled section as its source; one instance goes to both listener calls of a click.
 */
package app.reports.summary;

import java.util.EventObject;

/**
 * An ExpandableSection opening or closing.
 */
public class ExpansionEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    public ExpansionEvent(ExpandableSection section) {
        super(section);
    }
}
