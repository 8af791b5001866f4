package app.reports.summary;

/** ItemKeyExtractor for the 'tradeDate' property */
/* package */ class KeyByTradeDate extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyByTradeDate(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// The tradeDate value becomes the key as is, with no toKey call.
		return item.tradeDate();
	}
}
