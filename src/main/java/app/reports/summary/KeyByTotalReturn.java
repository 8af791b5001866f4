package app.reports.summary;

/** ItemKeyExtractor for the 'totalReturn' property */
/* package */ class KeyByTotalReturn extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyByTotalReturn(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// The totalReturn object itself is the key; no toKey conversion is applied.
		return item.totalReturn();
	}
}
