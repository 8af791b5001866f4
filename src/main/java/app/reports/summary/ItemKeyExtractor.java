package app.reports.summary;

/** Gives the key of a list item for one column of a list view */
public abstract class ItemKeyExtractor {
	/* package */ final Handler handler;

	protected ItemKeyExtractor(final Handler handler) {
		this.handler = handler;
	}

	/** Returns item key */
	public abstract Object key(ListItem item);

	/** Turns a raw value into a text key; null gives the empty key */
	protected Object toKey(final Object value) {
		return value == null ? "" : value.toString();
	}
}
