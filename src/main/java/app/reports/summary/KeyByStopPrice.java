package app.reports.summary;

/** ItemKeyExtractor for the 'stopPrice' property */
/* package */ class KeyByStopPrice extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyByStopPrice(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// The stopPrice value becomes the key as is, with no toKey call.
		return item.stopPrice();
	}
}
