package app.reports.summary;

/** ItemKeyExtractor for the 'portfolio' property */
/* package */ class KeyByPortfolio extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyByPortfolio(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// The portfolio value becomes the key as is, with no toKey call.
		return item.portfolio();
	}
}
