package app.reports.summary;

/** ItemKeyExtractor for the info 'maturity' property */
/* package */ class KeyByMaturity extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyByMaturity(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// info() must be non-null; the maturity is returned unconverted as the key.
		return item.info().maturity();
	}
}
