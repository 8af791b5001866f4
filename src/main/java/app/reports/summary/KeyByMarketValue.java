package app.reports.summary;

/** ItemKeyExtractor for the 'marketValue' property */
/* package */ class KeyByMarketValue extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyByMarketValue(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// The marketValue object itself is the key; no toKey conversion is applied.
		return item.marketValue();
	}
}
