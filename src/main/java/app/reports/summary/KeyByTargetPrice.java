package app.reports.summary;

/** ItemKeyExtractor for the 'targetPrice' property */
/* package */ class KeyByTargetPrice extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyByTargetPrice(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// The targetPrice value becomes the key as is, with no toKey call applied.
		return item.targetPrice();
	}
}
