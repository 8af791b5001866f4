/*
 * Puts a SummaryPanel inside a scrolled composite, copies every text, title and table of a
 * SummaryData into the panel's widgets, and tells the scroll area the panel's new size. The
 * constructor links the panel to the controller, adds a display-wide mouse wheel filter and fills
 * the panel once. setSummary swaps the data and queues the refresh on the display thread.
 * panelDisposed removes the filter again.
 */
package app.reports.summary;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * Shows a SummaryData in a SummaryPanel inside a scrolled composite, and writes the data into the
 * panel on refresh.
 */
public class SummaryController {

    final ScrolledComposite scrolledComposite;
    final SummaryPanel panel;
    /**
     * It is added as a display filter, so it sees wheel events anywhere on the display until
     * panelDisposed removes it.
     */
    private final ScrollWheelListener wheelListener = new ScrollWheelListener(this);
    private final Display display;
    private SummaryData summary;

    public SummaryController(Composite parent, SummaryData summary) {
        this.summary = summary;
        scrolledComposite = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
        // Both expand flags let the panel fill the viewport; the minimum size set in reflow
        // decides when scroll bars appear.
        scrolledComposite.setExpandHorizontal(true);
        scrolledComposite.setExpandVertical(true);
        panel = new SummaryPanel(scrolledComposite, SWT.NONE);
        scrolledComposite.setContent(panel);
        // The controller is set before the first refresh, so the expansion listeners reflow
        // through it rather than only laying out the panel.
        panel.setController(this);
        display = scrolledComposite.getDisplay();
        display.addFilter(SWT.MouseWheel, wheelListener);
        refresh();
    }

    /**
     * Shows other data; may be called off the display thread.
     */
    public void setSummary(SummaryData summary) {
        this.summary = summary;
        // Widgets may only be touched on the display thread, so the runnable is queued there; the
        // data is stored before it is queued.
        display.asyncExec(new RefreshRunnable(this));
    }

    public void refresh() {
        // A queued refresh can run after the panel is gone; in that case it does nothing.
        if (panel.isDisposed()) {
            return;
        }
        panel.portfolioNameLabel.setText(summary.getPortfolioName());
        panel.dateRangeLabel.setText(summary.getDateRange());

        panel.depositsLabel.setText(summary.getDeposits());
        panel.withdrawalsLabel.setText(summary.getWithdrawals());
        panel.interestInLabel.setText(summary.getInterestIn());
        panel.interestOutLabel.setText(summary.getInterestOut());
        panel.feesLabel.setText(summary.getFees());
        panel.totalCashLabel.setText(summary.getCashTotal());

        panel.dividendsLabel.setText(summary.getDividends());
        panel.redividendsLabel.setText(summary.getReinvestedDividends());
        panel.capitalGainsLabel.setText(summary.getCapitalGains());
        panel.recapitalGainsLabel.setText(summary.getReinvestedCapitalGains());
        panel.returnOfCapitalLabel.setText(summary.getReturnOfCapital());
        panel.distributionsTotalLabel.setText(summary.getDistributionsTotal());

        panel.purchasedLabel.setText(summary.getPurchased());
        panel.soldLabel.setText(summary.getSold());

        panel.performanceChart.setSummary(summary);

        // Each section title is a message with date placeholders; the transactions title takes
        // both the start date and the end date.
        panel.startPreviewSection.setText(Messages.format("report.summary.preview.start.title", new String[]{summary.getStartDateText()}));
        panel.endPreviewSection.setText(Messages.format("report.summary.preview.end.title", new String[]{summary.getEndDateText()}));
        panel.transactionsSection.setText(Messages.format("report.summary.transactions.title", new String[]{summary.getStartDateText(), summary.getEndDateText()}));

        // the tables are not made at design time
        if (panel.startPreviewTable != null) {
            panel.startPreviewTable.setHoldings(summary.getStartHoldings());
            panel.endPreviewTable.setHoldings(summary.getEndHoldings());
            panel.transactionsTable.setTransactions(summary.getTransactions(), summary.getPortfolio());
        }
        // Called last so the new texts and rows are measured before the scroll size is set.
        reflow();
    }

    /**
     * Lays the panel out again and lets the scrolled composite scroll over its new size.
     */
    void reflow() {
        panel.layout(true, true);
        // computeSize gives the panel's preferred size after layout, so the scroll bars follow its
        // content, for example after a section opens.
        scrolledComposite.setMinSize(panel.computeSize(SWT.DEFAULT, SWT.DEFAULT));
    }

    public void panelDisposed() {
        display.removeFilter(SWT.MouseWheel, wheelListener);
    }
}
