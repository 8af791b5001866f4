package app.reports.summary;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * The performance block of the summary panel: market value at start and end beside the benchmark,
 * and the returns of portfolio and benchmark, laid out as in the CSV export.
 */
public class PerformancePanel extends Composite {

    /** performance[row][column]: the heading row, the market value row and the benchmark row. */
    final Label[][] performance = new Label[3][4];
    /** returns[row][column]: the heading row, the portfolio row and the benchmark row. */
    final Label[][] returns = new Label[3][5];

    public PerformancePanel(SummaryPanel parent) {
        super(parent, SWT.NONE);
        WidgetToolkit toolkit = parent.widgetFactory;
        toolkit.adapt(this);
        GridLayout layout = new GridLayout(2, true);
        layout.marginWidth = 0;
        setLayout(layout);

        createGrid(toolkit, Messages.get("report.performance.performance.title"), performance);
        createGrid(toolkit, Messages.get("report.performance.returns.title"), returns);

        performance[0][0].setText(Messages.get("report.performance.performance.onclose"));
        performance[0][3].setText(Messages.get("report.performance.performance.change"));
        performance[1][0].setText(Messages.get("report.performance.performance.tmv"));
        returns[0][1].setText(Messages.get("report.performance.returns.period"));
        returns[0][2].setText(Messages.get("report.performance.returns.periodann"));
        returns[0][3].setText(Messages.get("report.performance.returns.irrnonann"));
        returns[0][4].setText(Messages.get("report.performance.returns.irr"));
        returns[1][0].setText(Messages.get("report.performance.returns.portfolio"));
    }

    private void createGrid(WidgetToolkit toolkit, String title, Label[][] labels) {
        Composite grid = toolkit.createComposite(this, SWT.NONE);
        grid.setLayout(new GridLayout(labels[0].length, false));
        grid.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
        Label titleLabel = toolkit.createLabel(grid, title, SWT.NONE);
        titleLabel.setFont(Resources.getBoldFont());
        titleLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, labels[0].length, 1));
        for (Label[] row : labels) {
            for (int column = 0; column < row.length; column++) {
                row[column] = toolkit.createLabel(grid, "", column == 0 ? SWT.LEFT : SWT.RIGHT);
                row[column].setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
            }
        }
    }

    public void setSummary(SummaryData summary) {
        String benchmark = summary.getBenchmarkName();
        setRow(performance[0], null, summary.getStartDateText(), summary.getEndDateText(), null);
        setRow(performance[1], null, summary.getStartMarketValue(), summary.getEndMarketValue(), summary.getMarketValueChange());
        setRow(performance[2], Messages.format("report.performance.performance.benchmark", new String[]{benchmark}),
                summary.getStartMarketValue(), summary.getBenchmarkEndValue(), summary.getBenchmarkChange());
        setRow(returns[1], null, summary.getPeriodReturn(), summary.getAnnualizedPeriodReturn(), summary.getIrrNonAnnualized(), summary.getIrr());
        setRow(returns[2], Messages.format("report.performance.returns.benchmark", new String[]{benchmark}),
                summary.getBenchmarkPeriodReturn(), summary.getBenchmarkAnnualizedPeriodReturn(), summary.getBenchmarkIrrNonAnnualized(), summary.getBenchmarkIrr());
    }

    /**
     * Sets the texts of a row, an ampersand shown as itself (as in S&P); a null text leaves its
     * label as it is.
     */
    private static void setRow(Label[] row, String... texts) {
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                row[i].setText(texts[i].replace("&", "&&"));
            }
        }
    }
}
