package app.reports.summary;

/**
 * How a PDF table cell is drawn: TOTAL rows are bold under a rule, HEADER cells bold over one.
 */
public enum CellStyle {
    STANDARD(false, false, false),
    TOTAL(true, true, false),
    HEADER(true, false, true);

    final boolean bold;
    final boolean ruleAbove;
    final boolean ruleBelow;

    CellStyle(boolean bold, boolean ruleAbove, boolean ruleBelow) {
        this.bold = bold;
        this.ruleAbove = ruleAbove;
        this.ruleBelow = ruleBelow;
    }
}
