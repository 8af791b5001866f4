package app.reports.summary;

/** ItemKeyExtractor for the 'dividends' property */
/* package */ class KeyByDividends extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyByDividends(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// The dividends object itself is the key, with no toKey conversion.
		return item.dividends();
	}
}
