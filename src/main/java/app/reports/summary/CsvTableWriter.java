/*
 * Turns cell text into lines written to a Writer. writeHeader takes each column's heading and
 * writeRecord takes each column's text from an ExportFormatter; both hand the cells to writeRow,
 * which quotes each cell and joins them with the options' separator.
 */
package app.reports.summary;

import java.io.IOException;
import java.io.Writer;
import java.util.List;

/**
 * Writes rows of cells as CSV lines. A cell holding the separator, a quote or a line break is put
 * in quotes, its quotes doubled.
 */
public class CsvTableWriter {

    private final Writer writer;
    private final CsvExportOptions options;

    public CsvTableWriter(Writer writer, CsvExportOptions options) {
        this.writer = writer;
        this.options = options;
    }

    public void writeRow(String... cells) throws IOException {
        StringBuilder line = new StringBuilder();
        // The separator goes only between cells, so n cells give n-1 separators and no trailing
        // one; an empty array writes just a line break.
        for (int i = 0; i < cells.length; i++) {
            if (i > 0) {
                line.append(options.getSeparator());
            }
            line.append(quote(cells[i]));
        }
        writer.write(line.append('\n').toString());
    }

    public void writeHeader(ColumnHeaders headers, List<Handler> columns) throws IOException {
        String[] cells = new String[columns.size()];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = headers.get(columns.get(i));
        }
        writeRow(cells);
    }

    public void writeRecord(ExportFormatter formatter, List<Handler> columns, ReportRow row) throws IOException {
        String[] cells = new String[columns.size()];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = formatter.getText(row, columns.get(i));
        }
        writeRow(cells);
    }

    private String quote(String cell) {
        // A null cell is written as empty, e.g. the cells "a", null, "b" give a,,b.
        if (cell == null) {
            return "";
        }
        if (cell.indexOf(options.getSeparator()) < 0 && cell.indexOf('"') < 0 && cell.indexOf('\n') < 0 && cell.indexOf('\r') < 0) {
            return cell;
        }
        return '"' + cell.replace("\"", "\"\"") + '"';
    }
}
