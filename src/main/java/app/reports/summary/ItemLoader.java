package app.reports.summary;

/** Fills in an item's values before it is sorted */
public interface ItemLoader {
	void load(ListItem item);
}
