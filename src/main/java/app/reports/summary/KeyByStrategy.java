package app.reports.summary;

/** ItemKeyExtractor for the 'strategy' property */
/* package */ class KeyByStrategy extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyByStrategy(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// The strategy value becomes the key as is, with no toKey call.
		return item.strategy();
	}
}
