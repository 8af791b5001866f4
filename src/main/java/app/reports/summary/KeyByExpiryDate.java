package app.reports.summary;

/** ItemKeyExtractor for the 'expiryDate' property */
/* package */ class KeyByExpiryDate extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyByExpiryDate(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// The expiryDate value becomes the key as is, with no toKey call.
		return item.expiryDate();
	}
}
