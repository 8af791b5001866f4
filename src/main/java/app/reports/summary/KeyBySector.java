package app.reports.summary;

/** ItemKeyExtractor for the 'sector' property */
/* package */ class KeyBySector extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyBySector(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// The sector value becomes the key as is; KeyBySectorAlt returns the same.
		return item.sector();
	}
}
