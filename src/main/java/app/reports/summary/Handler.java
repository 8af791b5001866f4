package app.reports.summary;

import java.text.DecimalFormat;
import java.util.Date;

import com.norlanix.base.Money;

/**
 * The columns of the summary's holdings and transactions tables, each with its heading, the kind
 * of value it holds and its default width in a PDF table.
 */
public enum Handler {
    SYMBOL("Symbol", Kind.TEXT, 50),
    LAST_TRADE("Last Trade", Kind.MONEY, 50),
    SHARES("Shares", Kind.SHARES, 45),
    PORTFOLIO_PRECENTAGE("% of Portfolio", Kind.PERCENT, 45),
    TOTAL_VALUE("Market Value", Kind.MONEY, 60),
    TOTAL_CHANGE_MARKETVAL("Change", Kind.MONEY, 55),
    TOTAL_CHANGE_PERCENT_MARKETVAL("Change %", Kind.PERCENT, 45),
    TRANS_SYMBOL("Symbol", Kind.TEXT, 45),
    TRANS_NAME("Name", Kind.TEXT, 90),
    TRANS_TYPE("Type", Kind.TEXT, 45),
    TRANS_DATE("Date", Kind.DATE, 50),
    TRANS_SHARES("Shares", Kind.SHARES, 45),
    TRANS_SHARE_PRICE("Price", Kind.MONEY, 45),
    TRANS_COSTS("Costs", Kind.MONEY, 45),
    TRANS_FEES("Fees", Kind.MONEY, 40),
    TRANS_TOTAL_AMOUNT("Amount", Kind.MONEY, 55),
    TRANS_COMMENT("Comment", Kind.TEXT, 80);

    enum Kind { TEXT, MONEY, SHARES, PERCENT, DATE }

    private static final DateFormatHolder DATE_FORMAT = new DateFormatHolder("MM/dd/yyyy");

    private final String heading;
    final Kind kind;
    final float width;

    Handler(String heading, Kind kind, float width) {
        this.heading = heading;
        this.kind = kind;
        this.width = width;
    }

    public String getHeading() {
        return heading;
    }

    /**
     * Numbers and amounts are right-aligned in tables, text and dates left-aligned.
     */
    boolean isNumeric() {
        return kind == Kind.MONEY || kind == Kind.SHARES || kind == Kind.PERCENT;
    }

    /**
     * The text of a value of this column: amounts with two decimals, shares with up to four,
     * percentages (12.5 for 12.5%) with a percent sign, dates as month/day/year.
     */
    String format(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof Money) {
            value = ((Money) value).getValue();
        }
        if (value instanceof DateValue) {
            value = ((DateValue) value).toDate();
        }
        switch (kind) {
        case MONEY:
            return new DecimalFormat("#,##0.00").format(value);
        case SHARES:
            return new DecimalFormat("#,##0.####").format(value);
        case PERCENT:
            return new DecimalFormat("0.00").format(value) + "%";
        case DATE:
            return value instanceof Date ? DATE_FORMAT.get().format((Date) value) : value.toString();
        default:
            return value.toString();
        }
    }
}
