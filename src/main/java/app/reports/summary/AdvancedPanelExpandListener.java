package app.reports.summary;

import org.eclipse.swt.widgets.Composite;

class AdvancedPanelExpandListener implements ExpansionListener
{
    final Composite pageParent;
    final OfxLoginPage page;

    AdvancedPanelExpandListener(OfxLoginPage page, Composite pageParent)
    {
        this.page = page;
        this.pageParent = pageParent;
    }

    @Override
    public void onExpanding(ExpansionEvent event) {
    }

    @Override
    public void onExpanded(ExpansionEvent event) {
        // Laying out all descendants of the page's parent and then packing the shell makes room
        // for the opened fields.
        pageParent.layout(true, true);
        pageParent.getShell().pack();
    }
}
