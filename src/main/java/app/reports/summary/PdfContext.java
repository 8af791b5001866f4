package app.reports.summary;

import java.awt.Color;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;

/**
 * A PDF being drawn, page after page, with the y where drawing goes on. y counts up from the
 * bottom of the page, as in PDF. It also keeps the lowest y drawn at since the block began, so
 * that the next block starts below everything drawn side by side.
 */
public class PdfContext implements Closeable {

    private final PDDocument document = new PDDocument();
    private final float topMargin;
    private PDPageContentStream stream;
    private float y;
    private float lowestY;

    public PdfContext(float topMargin) {
        this.topMargin = topMargin;
    }

    public void newPage() throws IOException {
        if (stream != null) {
            stream.close();
        }
        PDPage page = new PDPage(PDRectangle.LETTER);
        document.addPage(page);
        stream = new PDPageContentStream(document, page);
        y = page.getMediaBox().getHeight() - topMargin;
        lowestY = y;
    }

    public PDDocument getDocument() {
        return document;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
        lowestY = Math.min(lowestY, y);
    }

    /**
     * Goes on below the lowest point drawn at since the last block began.
     */
    public void nextBlock(float gap) {
        y = lowestY - gap;
        lowestY = y;
    }

    public void drawText(String text, PDFont font, float size, Color color, float x, float baseline) throws IOException {
        stream.setNonStrokingColor(color);
        stream.beginText();
        stream.setFont(font, size);
        stream.newLineAtOffset(x, baseline);
        stream.showText(text);
        stream.endText();
    }

    public void fillRect(Color color, float x, float bottom, float width, float height) throws IOException {
        stream.setNonStrokingColor(color);
        stream.addRect(x, bottom, width, height);
        stream.fill();
    }

    public void drawLine(Color color, float x1, float y1, float x2, float y2) throws IOException {
        stream.setStrokingColor(color);
        stream.setLineWidth(0.5f);
        stream.moveTo(x1, y1);
        stream.lineTo(x2, y2);
        stream.stroke();
    }

    public void save(File file) throws IOException {
        stream.close();
        stream = null;
        document.save(file);
    }

    @Override
    public void close() throws IOException {
        if (stream != null) {
            stream.close();
        }
        document.close();
    }
}
