package app.reports.summary;

import java.io.IOException;
import java.util.List;

import org.apache.pdfbox.pdmodel.font.PDFont;

/**
 * Section titles and column widths of the PDF exports.
 */
public class PdfLayout {

    static final float TITLE_SIZE = 10f;

    /**
     * Draws title at the page's y, underlined across width, and moves y below it.
     */
    public static void drawSectionTitle(PdfContext page, String title, float x, float width, PDFont font) throws IOException {
        float baseline = page.getY() - TITLE_SIZE;
        page.drawText(title, font, TITLE_SIZE, PdfColors.foreground(), x, baseline);
        page.drawLine(PdfColors.RULE, x, baseline - 3f, x + width, baseline - 3f);
        page.setY(baseline - 6f);
    }

    /**
     * Scales the widths in place so that together they fill width.
     */
    public static void fitWidths(float[] widths, float width) {
        float total = 0f;
        for (float w : widths) {
            total += w;
        }
        for (int i = 0; i < widths.length; i++) {
            widths[i] = widths[i] * width / total;
        }
    }

    public static float[] defaultWidths(List<Handler> columns) {
        float[] widths = new float[columns.size()];
        for (int i = 0; i < widths.length; i++) {
            widths[i] = columns.get(i).width;
        }
        return widths;
    }
}
