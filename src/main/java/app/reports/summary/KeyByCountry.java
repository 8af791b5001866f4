package app.reports.summary;

/** ItemKeyExtractor for the 'country' property */
/* package */ class KeyByCountry extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyByCountry(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// The country value becomes the key as is, with no toKey call.
		return item.country();
	}
}
