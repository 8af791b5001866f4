package app.reports.summary;

import java.util.EnumMap;
import java.util.Map;

/**
 * One holding or transaction of a report, its values set column by column.
 */
public class ReportItem implements ReportRow {

    private final Map<Handler, Object> values = new EnumMap<>(Handler.class);

    public ReportItem set(Handler column, Object value) {
        values.put(column, value);
        return this;
    }

    @Override
    public Object getValue(Handler column) {
        return values.get(column);
    }
}
