package app.reports.summary;

/** ItemKeyExtractor for the info 'ticker' property */
/* package */ class KeyByTicker extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyByTicker(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// info() must be non-null; the ticker is returned unconverted as key.
		return item.info().ticker();
	}
}
