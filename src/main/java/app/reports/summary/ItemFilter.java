package app.reports.summary;

/** Decides which items of a list view are shown */
public interface ItemFilter {
	boolean accept(ListItem item);
}
