/*
 * Builds the summary report's on-screen layout as a two-column SWT grid. It has a header with
 * title, portfolio name, help link and date range, then a full-width performance chart, three
 * equal boxes of cash, distribution and purchase figures, start and end holdings tables side by
 * side, and a full-width transactions table. Value labels and tables are kept in fields so their
 * contents can be set after construction. The static column arrays are read by the CSV and PDF
 * exporters too, so the screen and both export formats show the same columns. A controller given
 * through setController is told when the panel is disposed.
 */
package app.reports.summary;

import java.beans.Beans;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;

public class SummaryPanel extends Composite {

    /**
     * Columns of the start-of-period holdings table, used here and in the CSV and PDF exports.
     * Reordering, adding or removing a Handler changes all three outputs.
     */
    final static Handler[] holdingColumns = {
        Handler.SYMBOL, Handler.LAST_TRADE, Handler.SHARES, Handler.PORTFOLIO_PRECENTAGE, 
        Handler.TOTAL_VALUE
    };
    
    /**
     * Columns of the end-of-period holdings table: the start columns plus two change columns. The
     * PDF exporter gives this wider table 60 percent of the preview width and the start table 40
     * percent.
     */
    final static Handler[] holdingColumnsWithChange = {
        Handler.SYMBOL, Handler.LAST_TRADE, Handler.SHARES, Handler.PORTFOLIO_PRECENTAGE, 
        Handler.TOTAL_VALUE, Handler.TOTAL_CHANGE_MARKETVAL, Handler.TOTAL_CHANGE_PERCENT_MARKETVAL
    };
    
    /**
     * Columns of the transactions table on screen and in both exports. The exports use this order
     * for their header row and for every record.
     */
    final static Handler[] transactionColumns = {
        Handler.TRANS_SYMBOL, Handler.TRANS_NAME, Handler.TRANS_TYPE, Handler.TRANS_DATE, 
        Handler.TRANS_SHARES, Handler.TRANS_SHARE_PRICE, Handler.TRANS_COSTS, Handler.TRANS_FEES,
        Handler.TRANS_TOTAL_AMOUNT, Handler.TRANS_COMMENT
    };
    
    /**
     * Initial sort column and direction, handed to both holdings tables below.
     */
    final static Handler defaultSortColumn = Handler.SYMBOL;
    final static SortDirection defaultSortOrder = SortDirection.ASC;
    
    /**
     * Initialized before the constructor body runs. Display.getCurrent() returns null off the UI
     * thread, so the panel has to be created on the SWT UI thread.
     */
    final WidgetToolkit widgetFactory = new WidgetToolkit(Display.getCurrent());
    
    /**
     * Value labels are fields so their text can be replaced after the panel is built; caption
     * labels are not kept.
     */
    Label portfolioNameLabel;
    Label dateRangeLabel;
    private Label helpIconLabel;
    
    PerformancePanel performanceChart;
    Label totalCashLabel;
    Label feesLabel;
    Label interestOutLabel;
    Label interestInLabel;
    Label withdrawalsLabel;
    Label depositsLabel;
    Label redividendsLabel;
    Label dividendsLabel;
    Label capitalGainsLabel;
    Label recapitalGainsLabel;
    Label returnOfCapitalLabel;
    Label distributionsTotalLabel;
    Label purchasedLabel;
    Label soldLabel;
    
    /**
     * Both stay null when the panel is built inside a GUI designer; see the Beans.isDesignTime()
     * checks.
     */
    HoldingsTable startPreviewTable;
    HoldingsTable endPreviewTable;
    
    ExpandableSection startPreviewSection;
    ExpandableSection endPreviewSection;
    ExpandableSection transactionsSection;
    
    TransactionsTable transactionsTable;
    
    /**
     * Stays null until setController is called; onDispose checks for that before notifying.
     */
    SummaryController controller;

    /**
     * Optional. Without it the panel is still built and shown, but nothing is notified on
     * disposal.
     */
    public void setController(SummaryController controller) {
        this.controller = controller;
    }
    
    /**
     * Children are added in grid order, so each widget's position comes from when it is created.
     * With two columns, the title and portfolio name form the first row, the help link and date
     * range the second, and spanning widgets take whole rows.
     */
    public SummaryPanel(Composite parent, int style) {
        super(ParentLookup.compositeOf(parent), style);
        // Registered before any child exists. The listener receives this panel, and onDispose
        // below forwards disposal to the controller.
        this.addDisposeListener(new PanelDisposeListener(this));
        
        // Applies the toolkit's look and borders to the panel itself before any children are
        // created.
        widgetFactory.adapt(this);
        widgetFactory.applyBorders(this);
        
        // Two columns of unequal width. Every later widget either fills one cell or spans both.
        setLayout(new GridLayout(2, false));
        
        Label titleLabel = widgetFactory.createLabel(this, Messages.get("report.summary.title"), SWT.NONE);
        // The title grabs spare width so the portfolio name is pushed to the right edge.
        titleLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        titleLabel.setFont(Resources.getHeaderFont());
        
        // Right-aligned in the second cell of the first row. It is kept as a field so its text can
        // be set from report data.
        portfolioNameLabel = widgetFactory.createLabel(this, "My 401K", SWT.NONE);
        portfolioNameLabel.setAlignment(SWT.RIGHT);
        portfolioNameLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        portfolioNameLabel.setFont(Resources.getHeaderFont());
        
        // A nested two-column grid holds the help icon and link in the first cell of the second
        // row. Zero margins keep the icon flush with the title above.
        final Composite helpComposite = new Composite(this, SWT.NONE);
        final GridLayout helpLayout = new GridLayout(2, false);
        helpLayout.horizontalSpacing = 2;
        helpLayout.marginWidth = 0;
        helpLayout.marginHeight = 0;
        helpComposite.setLayout(helpLayout);
        helpComposite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        
        widgetFactory.adapt(helpComposite);
        widgetFactory.applyBorders(helpComposite);
        helpIconLabel = new Label(helpComposite, SWT.NONE);
        widgetFactory.adaptControl(helpIconLabel, true, true);
        helpIconLabel.setImage(Resources.getImage("helpSmallIcon"));
        
        LinkLabel helpLink = widgetFactory.createLink(helpComposite, Messages.get("report.summary.help"), SWT.NO_FOCUS);
        helpLink.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        widgetFactory.applyBorders(helpLink);
        // The link's listener receives this panel.
        helpLink.addLinkListener(new HelpLinkListener(this));
        
        // Second cell of the second row, right-aligned under the portfolio name.
        dateRangeLabel = widgetFactory.createLabel(this, "June 30, 2013 - July 31, 2013", SWT.NONE);
        dateRangeLabel.setAlignment(SWT.RIGHT);
        dateRangeLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        
        // PERFORMANCE SECTION
        
        performanceChart = new PerformancePanel(this);
        // Spans both columns and fills its cell without grabbing extra space.
        performanceChart.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1));
        
        Composite summarySectionsParent = widgetFactory.createComposite(this, SWT.NONE);
        // Three columns forced to equal width by the true flag. They hold the cash, distributions
        // and purchases boxes, matching the three equal sections in the PDF export.
        final GridLayout summarySectionsParentLayout = new GridLayout(3, true);
        summarySectionsParentLayout.marginWidth = 0;
        summarySectionsParent.setLayout(summarySectionsParentLayout);
        // Spans both panel columns and grabs horizontal space so the three boxes share the full
        // width.
        summarySectionsParent.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
        widgetFactory.applyBorders(summarySectionsParent);
        
        // CASH SECTION
        
        ExpandableSection cashSection = widgetFactory.createSection(summarySectionsParent, ExpandableSection.TITLE_BAR);
        cashSection.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        cashSection.setSize(630, 156);
        widgetFactory.applyBorders(cashSection);
        cashSection.setText(Messages.get("report.summary.cash.title"));
        
        // Two-column grid inside the section: each figure is a caption label followed by its value
        // label.
        Composite cashLabelComposite = widgetFactory.createComposite(cashSection, SWT.NONE);
        widgetFactory.applyBorders(cashLabelComposite);
        // Setting the composite as the section's client makes it the content that expands and
        // collapses.
        cashSection.setClient(cashLabelComposite);
        
        cashLabelComposite.setLayout(new GridLayout(2, false));
        
        widgetFactory.createLabel(cashLabelComposite, Messages.get("report.summary.cash.deposits"), SWT.NONE);
        // Value labels are right-aligned and grab spare width, so the numbers line up at the right
        // edge of the box.
        depositsLabel = widgetFactory.createLabel(cashLabelComposite, "0.00", SWT.NONE);
        depositsLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 1));
        
        widgetFactory.createLabel(cashLabelComposite, Messages.get("report.summary.cash.withdrawals"), SWT.NONE);
        withdrawalsLabel = widgetFactory.createLabel(cashLabelComposite, "0.00", SWT.NONE);
        withdrawalsLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 1));
        
        widgetFactory.createLabel(cashLabelComposite, Messages.get("report.summary.cash.interestin"), SWT.NONE);
        interestInLabel = widgetFactory.createLabel(cashLabelComposite, "0.00", SWT.NONE);
        interestInLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 1));
        
        widgetFactory.createLabel(cashLabelComposite, Messages.get("report.summary.cash.interestout"), SWT.NONE);
        interestOutLabel = widgetFactory.createLabel(cashLabelComposite, "0.00", SWT.NONE);
        interestOutLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 1));
        
        widgetFactory.createLabel(cashLabelComposite, Messages.get("report.summary.cash.fees"), SWT.NONE);
        feesLabel = widgetFactory.createLabel(cashLabelComposite, "0.00", SWT.NONE);
        feesLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 1));
        
        // The separator spans both columns to draw a rule between the items and the total.
        widgetFactory.createSeparator(cashLabelComposite, SWT.HORIZONTAL).setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
        
        widgetFactory.createLabel(cashLabelComposite, Messages.get("report.summary.cash.total"), SWT.NONE);
        totalCashLabel = widgetFactory.createLabel(cashLabelComposite, "0.00", SWT.NONE);
        totalCashLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 1));
        
        // DISTRIBUTION SECTION
        
        ExpandableSection distributionsSection = widgetFactory.createSection(summarySectionsParent, ExpandableSection.TITLE_BAR);
        // Second of the three equal columns.
        distributionsSection.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        distributionsSection.setSize(198, 156);
        widgetFactory.applyBorders(distributionsSection);
        distributionsSection.setText(Messages.get("report.summary.distributions.title"));
        distributionsSection.setExpanded(true);
        
        Composite distributionLabelComposite = widgetFactory.createComposite(distributionsSection, SWT.NONE);
        widgetFactory.applyBorders(distributionLabelComposite);
        distributionsSection.setClient(distributionLabelComposite);
        
        distributionLabelComposite.setLayout(new GridLayout(2, false));
        
        widgetFactory.createLabel(distributionLabelComposite, Messages.get("report.summary.distributions.divs"), SWT.NONE);
        dividendsLabel = widgetFactory.createLabel(distributionLabelComposite, "64.34", SWT.NONE);
        dividendsLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 1));
        
        widgetFactory.createLabel(distributionLabelComposite, Messages.get("report.summary.distributions.redivs"), SWT.NONE);
        redividendsLabel = widgetFactory.createLabel(distributionLabelComposite, "0.45", SWT.NONE);
        redividendsLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 1));
        
        widgetFactory.createLabel(distributionLabelComposite, Messages.get("report.summary.distributions.capgains"), SWT.NONE);
        capitalGainsLabel = widgetFactory.createLabel(distributionLabelComposite, "0.00", SWT.NONE);
        capitalGainsLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 1));
        
        widgetFactory.createLabel(distributionLabelComposite, Messages.get("report.summary.distributions.recapgains"), SWT.NONE);
        recapitalGainsLabel = widgetFactory.createLabel(distributionLabelComposite, "0.00", SWT.NONE);
        recapitalGainsLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 1));
        
        widgetFactory.createLabel(distributionLabelComposite, Messages.get("report.summary.distributions.roc"), SWT.NONE);
        returnOfCapitalLabel = widgetFactory.createLabel(distributionLabelComposite, "0.00", SWT.NONE);
        returnOfCapitalLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 1));
        
        widgetFactory.createSeparator(distributionLabelComposite, SWT.HORIZONTAL).setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
        
        widgetFactory.createLabel(distributionLabelComposite, Messages.get("report.summary.distributions.total"), SWT.NONE);
        distributionsTotalLabel = widgetFactory.createLabel(distributionLabelComposite, "64.79", SWT.NONE);
        distributionsTotalLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 1));
        
        // PURCHASES SECTION
        
        ExpandableSection purchasesSection = widgetFactory.createSection(summarySectionsParent, ExpandableSection.TITLE_BAR);
        // Aligned to the top of its cell while the other two boxes are centered; with only two
        // rows it is shorter than they are.
        purchasesSection.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1));
        widgetFactory.applyBorders(purchasesSection);
        purchasesSection.setText(Messages.get("report.summary.purchases.title"));
        purchasesSection.setExpanded(true);
        
        Composite purchasesLabels = widgetFactory.createComposite(purchasesSection, SWT.NONE);
        widgetFactory.applyBorders(purchasesLabels);
        purchasesSection.setClient(purchasesLabels);
        
        purchasesLabels.setLayout(new GridLayout(2, false));
        
        widgetFactory.createLabel(purchasesLabels, Messages.get("report.summary.purchases.purchased"), SWT.NONE);
        purchasedLabel = widgetFactory.createLabel(purchasesLabels, "-5459.34", SWT.NONE);
        purchasedLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 1));
        
        widgetFactory.createLabel(purchasesLabels, Messages.get("report.summary.purchases.sold"), SWT.NONE);
        soldLabel = widgetFactory.createLabel(purchasesLabels, "6534.23", SWT.NONE);
        soldLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 1));
        
        // Start/End Preview section
        
        Composite previewParent = widgetFactory.createComposite(this, SWT.NONE);
        GridLayout previewLayout = new GridLayout(2, false);
        previewLayout.marginWidth = 0;
        previewParent.setLayout(previewLayout);
        previewParent.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 2, 1));
        widgetFactory.applyBorders(previewParent);
        
        // TWISTIE lets the user collapse the section. The expansion listener receives this panel.
        startPreviewSection = widgetFactory.createSection(previewParent, ExpandableSection.TITLE_BAR | ExpandableSection.TWISTIE);
        startPreviewSection.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, true, 1, 1));
        widgetFactory.applyBorders(startPreviewSection);
        startPreviewSection.setText(Messages.get("report.summary.preview.start.title"));
        startPreviewSection.setExpanded(true);
        startPreviewSection.addExpansionListener(new StartPreviewExpansionListener(this));
        
        // Table host; its layout below has no margins so the table fills the section's client
        // area.
        Composite startTableParent = widgetFactory.createComposite(startPreviewSection, SWT.NONE);
        widgetFactory.applyBorders(startTableParent);
        startPreviewSection.setClient(startTableParent);
        
        GridLayout startTableParentLayout = new GridLayout(1, false);
        startTableParentLayout.marginWidth = 0;
        startTableParentLayout.marginHeight = 0;
        startTableParent.setLayout(startTableParentLayout);
        
        // Beans.isDesignTime() is true inside a GUI builder. The table is only created at run
        // time, so startPreviewTable is null at design time.
        if(!Beans.isDesignTime()) {
            // The start table uses the five base columns and the shared default sort column and
            // direction.
            startPreviewTable = new HoldingsTable(startTableParent, SummaryPanel.holdingColumns, false, defaultSortColumn, defaultSortOrder);
            startPreviewTable.setLayoutData(Layouts.fillBoth());
            widgetFactory.applyBorders(startPreviewTable);
        }
        
        // Second cell of the preview row, built the same way as the start section.
        endPreviewSection = widgetFactory.createSection(previewParent, ExpandableSection.TITLE_BAR | ExpandableSection.TWISTIE);
        endPreviewSection.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, true, 1, 1));
        widgetFactory.applyBorders(endPreviewSection);
        endPreviewSection.setText(Messages.get("report.summary.preview.end.title"));
        endPreviewSection.setExpanded(true);
        endPreviewSection.addExpansionListener(new EndPreviewExpansionListener(this));
        
        Composite endTableParent = widgetFactory.createComposite(endPreviewSection, SWT.NONE);
        widgetFactory.applyBorders(endTableParent);
        endPreviewSection.setClient(endTableParent);
        
        GridLayout endTableParentLayout = new GridLayout(1, false);
        endTableParentLayout.marginWidth = 0;
        endTableParentLayout.marginHeight = 0;
        endTableParent.setLayout(endTableParentLayout);
        
        if(!Beans.isDesignTime()) {
            // The end table uses the wider column set that includes the two change columns.
            endPreviewTable = new HoldingsTable(endTableParent, SummaryPanel.holdingColumnsWithChange, false, defaultSortColumn, defaultSortOrder);
            endPreviewTable.setLayoutData(Layouts.fillBoth());
            widgetFactory.applyBorders(endPreviewTable);
        }
        
        // Transactions section
        
        transactionsSection = widgetFactory.createSection(this, ExpandableSection.TITLE_BAR | ExpandableSection.TWISTIE);
        transactionsSection.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, true, 2, 1));
        widgetFactory.applyBorders(transactionsSection);
        transactionsSection.setText(Messages.get("report.summary.transactions.title"));
        transactionsSection.setExpanded(true);
        transactionsSection.addExpansionListener(new TransactionsExpansionListener(this));
        
        Composite transactionsTableParent = widgetFactory.createComposite(transactionsSection, SWT.NONE);
        widgetFactory.applyBorders(transactionsTableParent);
        transactionsSection.setClient(transactionsTableParent);
        
        GridLayout transactionsTableParentLayout = new GridLayout(1, false);
        transactionsTableParentLayout.marginWidth = 0;
        transactionsTableParentLayout.marginHeight = 0;
        transactionsTableParent.setLayout(transactionsTableParentLayout);
        
        // Same design-time guard; transactionsTable stays null inside a GUI builder.
        if(!Beans.isDesignTime()) {
            // Built from the same column array that both exporters use for transactions.
            transactionsTable = new TransactionsTable(transactionsTableParent, SummaryPanel.transactionColumns, false);
            transactionsTable.setLayoutData(Layouts.fillBoth());
            widgetFactory.applyBorders(transactionsTable);
        }
        
        // two empty cells fill the last row of the grid
        widgetFactory.createTextLabel(this, "");
        new Label(this, SWT.NONE);
        
    }
    
    /**
     * Skipped when no controller was set; otherwise the controller is told the panel is gone.
     */
    protected void onDispose() {
        if(controller != null) {
            this.controller.panelDisposed();
        }
    }
}
