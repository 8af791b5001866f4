package app.reports.summary;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import com.norlanix.base.Money;

/**
 * The rows of a Holdings in sorted order; the Holdings itself is left as it is.
 */
public class SortedHoldings {

    private final List<ReportItem> rows;

    public SortedHoldings(Holdings holdings) {
        this.rows = new ArrayList<>(holdings.getRows());
    }

    /**
     * Sorts by the summary's default column and order.
     */
    public void sort() {
        sort(SummaryPanel.defaultSortColumn, SummaryPanel.defaultSortOrder);
    }

    /**
     * Sorts by the values of column, rows without a value first.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void sort(Handler column, SortDirection direction) {
        Comparator<ReportItem> order = Comparator.comparing(row -> (Comparable) comparable(row.getValue(column)),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        rows.sort(direction == SortDirection.DESC ? order.reversed() : order);
    }

    public List<ReportItem> getRows() {
        return rows;
    }

    private static Object comparable(Object value) {
        if (value instanceof Money) {
            return ((Money) value).getValue();
        }
        if (value instanceof Number && !(value instanceof BigDecimal)) {
            return new BigDecimal(value.toString());
        }
        return value;
    }
}
