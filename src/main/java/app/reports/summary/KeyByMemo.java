package app.reports.summary;

/** ItemKeyExtractor for the details 'memo' property */
/* package */ class KeyByMemo extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyByMemo(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// details() must be non-null; the memo is returned unconverted as key.
		return item.details().memo();
	}
}
