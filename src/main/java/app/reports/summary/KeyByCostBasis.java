package app.reports.summary;

/** ItemKeyExtractor for the 'costBasis' property */
/* package */ class KeyByCostBasis extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyByCostBasis(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// The costBasis object itself is the key, with no toKey conversion.
		return item.costBasis();
	}
}
