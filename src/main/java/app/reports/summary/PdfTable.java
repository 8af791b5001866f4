/*
 * Collects the cells of a PDF table and then draws them through a PdfContext. Cells are added
 * either one at a time with addCell or a row at a time with addRow, which takes each cell's text
 * from the exporter's rowModel. The header is kept apart from the body rows. draw lays out rows
 * downward from top, breaking to a new page and repeating the header when a row would cross
 * bottom. It finally leaves the context's y below the last row, so the next block starts under the
 * table.
 */
package app.reports.summary;

import java.awt.Color;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.font.PDFont;

/**
 * A table of a PDF export. Cells are added row by row (a row is full when it has a cell for each
 * column width), then the table is drawn from a top y down; a row that would reach below the
 * bottom limit goes onto a new page, under the header row again.
 */
public class PdfTable {

    static final float FONT_SIZE = 8f;
    static final float ROW_HEIGHT = 12f;
    static final float PADDING = 2f;

    /**
     * Only addRow uses this field, to reach rowModel; drawing takes its fonts from the exporter
     * passed to draw.
     */
    private final PdfExporter<?> exporter;
    /**
     * Must be set before addCell or addRow, because its length decides when a body row is full and
     * addRow reads a width per column from it.
     */
    private float[] columnWidths;
    /**
     * Stays null until setColors is called, and drawRow then fills no cell background.
     */
    private Color background;
    private Color foreground = PdfColors.foreground();
    private List<Cell> header;
    private final List<List<Cell>> rows = new ArrayList<>();

    private static class Cell {
        final CellStyle style;
        final String text;
        final CellAlignment alignment;
        final float indent;
        final float width;

        Cell(CellStyle style, String text, CellAlignment alignment, float indent, float width) {
            this.style = style;
            // A null text becomes empty, so fit and the width measurement never see null.
            this.text = text == null ? "" : text;
            this.alignment = alignment;
            this.indent = indent;
            this.width = width;
        }
    }

    PdfTable(PdfExporter<?> exporter) {
        this.exporter = exporter;
    }

    public void setColumnWidths(float[] columnWidths) {
        this.columnWidths = columnWidths;
    }

    /**
     * Rows are filled with background, text drawn in foreground.
     */
    public void setColors(Color background, Color foreground) {
        this.background = background;
        this.foreground = foreground;
    }

    public void addCell(CellStyle style, String text, CellAlignment alignment, int indent, float width) {
        List<Cell> row = rows.isEmpty() ? null : rows.get(rows.size() - 1);
        // The last row is reused until it holds columnWidths.length cells, so with three widths
        // the fourth cell added starts a second row.
        if (row == null || row.size() == columnWidths.length) {
            row = new ArrayList<>();
            rows.add(row);
        }
        row.add(new Cell(style, text, alignment, indent, width));
    }

    public void addHeaderRow(List<Handler> columns, float[] widths) {
        header = new ArrayList<>();
        for (int i = 0; i < columns.size(); i++) {
            Handler column = columns.get(i);
            // Header cells take their widths from the argument, not from columnWidths, and the
            // header replaces any earlier one rather than becoming a body row.
            header.add(new Cell(CellStyle.HEADER, column.getHeading(), alignmentOf(column), 0, widths[i]));
        }
    }

    /**
     * Adds the row's cells, their text given by the exporter's current row model.
     */
    public void addRow(List<Handler> columns, ReportRow row) {
        for (int i = 0; i < columns.size(); i++) {
            Handler column = columns.get(i);
            addCell(CellStyle.STANDARD, exporter.rowModel.getText(row, column), alignmentOf(column), 0, columnWidths[i]);
        }
    }

    public void draw(PdfExporter<?> exporter, PdfContext page, float x, float top, float bottom) throws IOException {
        float y = top;
        if (header != null) {
            y = drawRow(exporter, page, header, x, y);
        }
        for (List<Cell> row : rows) {
            // For example, with y at 47 and bottom at 36, 47 − 12 = 35 is below 36, so the row
            // goes onto a new page, starting at that page's top y. The first header row is drawn
            // without this check.
            if (y - ROW_HEIGHT < bottom) {
                page.newPage();
                y = page.getY();
                if (header != null) {
                    y = drawRow(exporter, page, header, x, y);
                }
            }
            y = drawRow(exporter, page, row, x, y);
        }
        // Through setY, this also lowers the context's lowest y, which PdfContext.nextBlock uses
        // to place the next block.
        page.setY(y);
    }

    private float drawRow(PdfExporter<?> exporter, PdfContext page, List<Cell> row, float x, float top) throws IOException {
        float bottom = top - ROW_HEIGHT;
        float left = x;
        for (Cell cell : row) {
            if (background != null) {
                page.fillRect(background, left, bottom, cell.width, ROW_HEIGHT);
            }
            PDFont font = cell.style.bold ? exporter.titleFont : exporter.textFont;
            // The text may fill the cell width minus padding on both sides and the indent.
            String text = fit(cell.text, font, cell.width - 2 * PADDING - cell.indent);
            // PDFBox measures width in thousandths of the font size: 500 units at size 8 gives 4
            // points.
            float textWidth = font.getStringWidth(text) / 1000f * FONT_SIZE;
            // A right-aligned cell ignores its indent. For example, a 60-wide cell at left 26 with
            // 20-wide text starts at 26 + 60 − 2 − 20 = 64.
            float textX = cell.alignment == CellAlignment.ALIGN_RIGHT ? left + cell.width - PADDING - textWidth : left + PADDING + cell.indent;
            page.drawText(text, font, FONT_SIZE, foreground, textX, bottom + 3.5f);
            if (cell.style.ruleAbove) {
                page.drawLine(PdfColors.RULE, left, top, left + cell.width, top);
            }
            if (cell.style.ruleBelow) {
                page.drawLine(PdfColors.RULE, left, bottom, left + cell.width, bottom);
            }
            left += cell.width;
        }
        return bottom;
    }

    /**
     * Cuts text short until it fits width.
     */
    private static String fit(String text, PDFont font, float width) throws IOException {
        // Drops one trailing character at a time and returns empty text when not even one
        // character fits.
        while (!text.isEmpty() && font.getStringWidth(text) / 1000f * FONT_SIZE > width) {
            text = text.substring(0, text.length() - 1);
        }
        return text;
    }

    private static CellAlignment alignmentOf(Handler column) {
        // Numeric columns are right-aligned and all others left-aligned, for header and body cells
        // alike.
        return column.isNumeric() ? CellAlignment.ALIGN_RIGHT : CellAlignment.ALIGN_LEFT;
    }
}
