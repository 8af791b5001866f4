package app.reports.summary;

/** ItemKeyExtractor for the 'sector' property */
/* package */ class KeyBySectorAlt extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyBySectorAlt(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// Yields the same key as KeyBySector: item.sector(), returned without conversion.
		return item.sector();
	}
}
