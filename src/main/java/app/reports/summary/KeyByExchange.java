package app.reports.summary;

/** ItemKeyExtractor for the 'exchange' property */
/* package */ class KeyByExchange extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyByExchange(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// The exchange value becomes the key as is, with no toKey call.
		return item.exchange();
	}
}
