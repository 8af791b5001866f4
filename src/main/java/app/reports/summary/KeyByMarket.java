package app.reports.summary;

/** ItemKeyExtractor for the info 'market' property */
/* package */ class KeyByMarket extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyByMarket(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// info() must be non-null; the market is returned unconverted as key.
		return item.info().market();
	}
}
