/*
 * Draws the top of the summary PDF at the page's current y. The title sits on the left and the
 * portfolio name on the right of one baseline, with the date range right-aligned on the line
 * below. The page's y then moves below the header.
 */
package app.reports.summary;

import java.io.IOException;

import org.apache.pdfbox.pdmodel.font.PDFont;

/**
 * The top of the summary PDF: the report title on the left, the portfolio name and the date range
 * on the right.
 */
public class SummaryPdfHeader {

    static final float TITLE_SIZE = 16f;
    static final float TEXT_SIZE = 10f;

    private final PdfExporter<?> exporter;
    private final SummaryData summary;

    public SummaryPdfHeader(PdfExporter<?> exporter, SummaryData summary) {
        this.exporter = exporter;
        this.summary = summary;
    }

    public void draw(PdfContext page, float left, float right, float bottom, PDFont titleFont) throws IOException {
        // The first baseline is one title height below the current y, so a y of 800 gives 784.
        float baseline = page.getY() - TITLE_SIZE;
        page.drawText(Messages.get("report.summary.title"), titleFont, TITLE_SIZE, PdfColors.foreground(), left, baseline);
        drawRight(page, summary.getPortfolioName(), titleFont, TITLE_SIZE, right, baseline);
        // The second line drops by the text size plus 6 points, so 784 becomes 768.
        baseline -= TEXT_SIZE + 6f;
        drawRight(page, summary.getDateRange(), exporter.textFont, TEXT_SIZE, right, baseline);
        page.setY(baseline - 4f);
    }

    private static void drawRight(PdfContext page, String text, PDFont font, float size, float right, float baseline) throws IOException {
        // PDFBox string widths are in thousandths of the font size, so 5000 units at size 10 is 50
        // points wide.
        float width = font.getStringWidth(text) / 1000f * size;
        page.drawText(text, font, size, PdfColors.foreground(), right - width, baseline);
    }
}
