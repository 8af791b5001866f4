package app.reports.summary;

/** ItemKeyExtractor for the 'notes' property */
/* package */ class KeyByNotes extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyByNotes(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// The notes value becomes the key as is, with no toKey call.
		return item.notes();
	}
}
