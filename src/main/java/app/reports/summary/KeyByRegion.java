package app.reports.summary;

/** ItemKeyExtractor for the info 'region' property */
/* package */ class KeyByRegion extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyByRegion(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// info() must be non-null; the region is returned unconverted as key.
		return item.info().region();
	}
}
