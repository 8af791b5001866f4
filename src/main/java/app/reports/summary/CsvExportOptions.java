package app.reports.summary;

/**
 * How a CSV file is written: the character between cells.
 */
public class CsvExportOptions {

    private final char separator;

    public CsvExportOptions() {
        this(',');
    }

    public CsvExportOptions(char separator) {
        this.separator = separator;
    }

    public char getSeparator() {
        return separator;
    }
}
