package app.reports.summary;

/**
 * The text an export writes for a row's cell in a column, as its table model gives it.
 */
public class ExportFormatter {

    private final HoldingsTableModel model;

    public ExportFormatter(Object exporter, HoldingsTableModel model, boolean isSingleSecurity, boolean forDisplay) {
        this.model = model;
    }

    public String getText(ReportRow row, Handler column) {
        return model.getText(row, column);
    }
}
