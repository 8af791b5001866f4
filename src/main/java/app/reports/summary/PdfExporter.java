package app.reports.summary;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

/**
 * Base of the PDF exports of a report, drawn with PDFBox on letter-sized pages. export opens the
 * document and hands it to the report's writeDocument, which draws on page from leftMargin to
 * rightMargin and down to bottomMargin.
 */
public abstract class PdfExporter<T> {

    private static final DateFormatHolder FILE_DATE_FORMAT = new DateFormatHolder("yyyy-MM-dd");
    static final float TOP_MARGIN = 36f;
    static final float BLOCK_GAP = 10f;

    protected final String title;

    protected PdfContext page;
    protected float leftMargin = 26f;
    protected float rightMargin = 586f;
    protected float bottomMargin = 36f;
    protected PDFont titleFont = new PDType1Font(Standard14Fonts.FontName.HELVETICA_BOLD);
    protected PDFont textFont = new PDType1Font(Standard14Fonts.FontName.HELVETICA);

    /**
     * Gives the text of the rows drawRows adds.
     */
    protected HoldingsTableModel rowModel;

    protected PdfExporter(ReportType reportType, List<T> items, HoldingsTableModel rowModel, String title) {
        this.rowModel = rowModel;
        this.title = title;
    }

    public void export(File outputFile, ReportingOptions options) throws Throwable {
        try (PdfContext document = new PdfContext(TOP_MARGIN)) {
            writeDocument(outputFile, options, document);
        }
    }

    public abstract void writeDocument(File outputFile, ReportingOptions options, PdfContext document) throws Throwable;

    protected abstract ReportType getReportType();

    protected abstract String getDefaultFileName();

    public abstract List<Handler> getPdfColumns(ReportingOptions reportingOptions);

    public abstract float[] getColumnWidths(ReportingOptions reportingOptions);

    protected void beginDocument(PdfContext document) throws IOException {
        document.getDocument().getDocumentInformation().setTitle(title);
        document.newPage();
        this.page = document;
    }

    protected PdfTable createTable() {
        return new PdfTable(this);
    }

    /**
     * Moves below everything drawn side by side since the last block.
     */
    protected void nextBlock() {
        page.nextBlock(BLOCK_GAP);
    }

    protected void drawRows(RowWriter writer, List<? extends ReportRow> rows) throws IOException {
        for (ReportRow row : rows) {
            writer.write(row);
        }
    }

    protected String formatDate(DateValue date) {
        return FILE_DATE_FORMAT.get().format(date.toDate());
    }

    protected void save(File outputFile) throws IOException {
        page.save(outputFile);
    }
}
