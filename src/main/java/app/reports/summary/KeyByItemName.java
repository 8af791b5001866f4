package app.reports.summary;

/** ItemKeyExtractor for the Item name */
/* package */ class KeyByItemName extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyByItemName(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// info() must be non-null; the name is returned unconverted as key.
		return item.info().name();
	}
}
