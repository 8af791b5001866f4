package app.reports.summary;

/**
 * How a CSV file is written: the character between cells.
 */
public class CsvExportOptions {

    public char getSeparator() {
        return ',';
    }
}
