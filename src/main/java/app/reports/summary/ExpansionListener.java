package app.reports.summary;

/**
 * Told when the user opens or closes an ExpandableSection: once before its client is shown or
 * hidden, once after.
 */
public interface ExpansionListener {

    void onExpanding(ExpansionEvent event);

    void onExpanded(ExpansionEvent event);
}
