package app.reports.summary;

import org.eclipse.swt.widgets.Composite;

class AdvancedPanelExpandListener implements ExpansionListener
{
    final Composite advancedPanel;
    final OfxLoginPage page;

    AdvancedPanelExpandListener(OfxLoginPage page, Composite advancedPanel)
    {
        this.page = page;
        this.advancedPanel = advancedPanel;
    }

    @Override
    public void onExpanding(ExpansionEvent event) {
    }

    @Override
    public void onExpanded(ExpansionEvent event) {
        // advancedPanel is the page's parent composite, not the section. Laying out all
        // descendants and then packing the shell makes room for the opened fields.
        advancedPanel.layout(true, true);
        advancedPanel.getShell().pack();
    }
}
