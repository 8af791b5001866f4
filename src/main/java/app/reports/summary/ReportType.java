package app.reports.summary;

/**
 * The kinds of report, each titled by its message key.
 */
public enum ReportType {
    SUMMARY("report.summary.title");

    private final String titleKey;

    ReportType(String titleKey) {
        this.titleKey = titleKey;
    }

    public String getTitle() {
        return Messages.get(titleKey);
    }
}
