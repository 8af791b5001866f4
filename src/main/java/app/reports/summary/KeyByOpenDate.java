package app.reports.summary;

/** ItemKeyExtractor for the 'openDate' property */
/* package */ class KeyByOpenDate extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyByOpenDate(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// The openDate value becomes the key as is, with no toKey call.
		return item.openDate();
	}
}
