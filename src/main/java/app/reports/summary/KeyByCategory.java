package app.reports.summary;

/** ItemKeyExtractor for the 'category' property */
/* package */ class KeyByCategory extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyByCategory(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// The category value becomes the key as is, with no toKey call.
		return item.category();
	}
}
