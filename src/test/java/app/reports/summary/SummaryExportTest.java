/*
 * Runs the CSV and PDF summary exporters on one sample summary and checks line and section order,
 * holdings sorted by symbol, money formatting, paging and the default PDF file name. The sample
 * adds transactions on request and stores holdings out of symbol order, so sorting shows up in the
 * output.
 */
package app.reports.summary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.List;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.norlanix.base.Money;

class SummaryExportTest {

    @TempDir
    Path dir;

    /** A summary of 2024-01-01 to 2024-06-30 with two start holdings, three end holdings and the given transactions. */
    static SummaryData sample(int transactions) {
        // Market values and totals are stored as ready-formatted text; only the dates, holdings
        // and transactions are typed values.
        SummaryData s = new SummaryData();
        // A comma and quotes in the name exercise CSV quoting: each quote is doubled and the whole
        // field is wrapped in quotes, as the first line of the CSV shows.
        s.setPortfolioName("Growth, Inc. \"A\"");
        s.setPortfolio("Growth");
        s.setStartDate(new DateValue(LocalDate.of(2024, 1, 1)).toDate());
        s.setEndDate(new DateValue(LocalDate.of(2024, 6, 30)).toDate());
        s.setStartDateText("Jan 1, 2024");
        s.setEndDateText("Jun 30, 2024");
        s.setDateRange("Jan 1, 2024 - Jun 30, 2024");
        s.setStartMarketValue("1000.00");
        s.setEndMarketValue("1250.00");
        s.setMarketValueChange("250.00");
        s.setBenchmarkName("S&P 500");
        s.setBenchmarkEndValue("1100.00");
        s.setBenchmarkChange("100.00");
        s.setDeposits("500.00");
        s.setCashTotal("480.00");
        s.setDividends("64.34");
        s.setPurchased("-5459.34");
        s.setSold("6534.23");
        // MSFT is added before AAPL, and TSLA first among the end holdings, so sorted output shows
        // up in both exports.
        s.getStartHoldings().add(holding("MSFT", 10)).add(holding("AAPL", 5));
        s.getEndHoldings().add(holding("TSLA", 2)).add(holding("AAPL", 5)).add(holding("IBM", 7));
        for (int i = 1; i <= transactions; i++) {
            s.getTransactions().add(new ReportItem().set(Handler.TRANS_SYMBOL, "T" + i).set(Handler.TRANS_TYPE, "Buy")
                    .set(Handler.TRANS_DATE, new DateValue(LocalDate.of(2024, 2, 1))).set(Handler.TRANS_SHARES, 3)
                    .set(Handler.TRANS_TOTAL_AMOUNT, Money.valueOf("1234.5")));
        }
        return s;
    }

    static ReportItem holding(String symbol, int shares) {
        // Market value is shares × 10, so MSFT with 10 shares gives 100.00 and AAPL with 5 gives
        // 50.00. The percentage is fixed at 12.5 and exports as 12.50%.
        return new ReportItem().set(Handler.SYMBOL, symbol).set(Handler.SHARES, shares)
                .set(Handler.TOTAL_VALUE, new Money(shares * 10L)).set(Handler.PORTFOLIO_PRECENTAGE, 12.5);
    }

    @Test
    void csvRowsFollowTheExportersOrder() throws Exception {
        File file = dir.resolve("summary.csv").toFile();
        try (FileWriter writer = new FileWriter(file)) {
            new SummaryCsvExporter(sample(3)).export(writer, null, new CsvExportOptions(), ReportingOptions.SUMMARY, false);
        }
        List<String> lines = Files.readAllLines(file.toPath());
        assertEquals("Portfolio Summary,\"Growth, Inc. \"\"A\"\"\",\"Jan 1, 2024 - Jun 30, 2024\"", lines.get(0));
        assertEquals("", lines.get(1));
        assertEquals("Total market value,1000.00,1250.00,250.00", lines.get(4));
        // The sample sets no benchmark start value, and the exported row starts at the portfolio's
        // 1000.00.
        assertEquals("Benchmark (S&P 500),1000.00,1100.00,100.00", lines.get(5));
        // Sections are found by exact line text, so these checks do not depend on how many lines
        // come before them.
        int cash = lines.indexOf("Cash");
        assertEquals("Deposits,500.00", lines.get(cash + 1));
        int start = lines.indexOf("\"Holdings on Jan 1, 2024\"");
        assertTrue(start > lines.indexOf("Sold,6534.23"));
        assertEquals("Symbol,Last Trade,Shares,% of Portfolio,Market Value", lines.get(start + 1));
        assertEquals("AAPL,,5,12.50%,50.00", lines.get(start + 2));
        assertEquals("MSFT,,10,12.50%,100.00", lines.get(start + 3));
        assertEquals("", lines.get(start + 4));
        assertEquals("\"Holdings on Jun 30, 2024\"", lines.get(start + 5));
        assertEquals(List.of("AAPL", "IBM", "TSLA"), lines.subList(start + 7, start + 10).stream().map(l -> l.split(",")[0]).toList());
        assertEquals("", lines.get(start + 10));
        assertEquals("\"Transactions from Jan 1, 2024 to Jun 30, 2024\"", lines.get(start + 11));
        assertEquals("Symbol,Name,Type,Date,Shares,Price,Costs,Fees,Amount,Comment", lines.get(start + 12));
        // The date is written as MM/dd/yyyy, and 1234.5 becomes "1,234.50", quoted because of its
        // comma. Name, price, costs, fees and comment were never set, so their columns are empty.
        assertEquals("T1,,Buy,02/01/2024,3,,,,\"1,234.50\",", lines.get(start + 13));
        // The three transaction rows are start + 13 to start + 15, so nothing follows the last
        // one.
        assertEquals(start + 16, lines.size());
    }

    @Test
    void pdfHoldsSectionsSortedHoldingsAndTransactionsOverPages() throws Throwable {
        File file = dir.resolve("summary.pdf").toFile();
        // 120 transactions are enough to push the output past one page.
        new SummaryPdfExporter(sample(120)).export(file, ReportingOptions.SUMMARY);
        try (PDDocument pdf = Loader.loadPDF(file)) {
            assertTrue(pdf.getNumberOfPages() >= 2);
            String text = new PDFTextStripper().getText(pdf);
            for (String part : new String[]{"Portfolio Summary", "Growth, Inc.", "Cash", "Deposits 500.00", "Distributions",
                    "Purchases and Sales", "Transactions from Jan 1, 2024 to Jun 30, 2024", "T1 Buy 02/01/2024", "T120 Buy"}) {
                assertTrue(text.contains(part), part);
            }
            assertTrue(text.indexOf("AAPL") < text.indexOf("MSFT"));
            // The initializer block limits text extraction to page 2. That page is expected to
            // start with the transaction table's column header.
            String page2 = new PDFTextStripper() {{ setStartPage(2); setEndPage(2); }}.getText(pdf);
            assertTrue(page2.startsWith("Symbol Name Type"), page2.substring(0, 40));
        }
    }

    @Test
    void defaultPdfFileNameFromSummaryKeyAndDates() {
        // The file name joins the sample's start and end dates in ISO form.
        assertEquals("Summary 2024-01-01 to 2024-06-30.pdf", new SummaryPdfExporter(sample(0)).getDefaultFileName());
    }
}
