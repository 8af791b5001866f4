package app.reports.summary;

/** ItemKeyExtractor for the 'status' property */
/* package */ class KeyByStatus extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyByStatus(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// The status value becomes the key as is, with no toKey call.
		return item.status();
	}
}
