package app.reports.summary;

/** ItemKeyExtractor for the 'alert' property */
/* package */ class KeyByAlert extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyByAlert(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// The alert value becomes the key as is, with no toKey call.
		return item.alert();
	}
}
