package app.reports.summary;

/** ItemKeyExtractor for the 'tags' property */
/* package */ class KeyByTags extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyByTags(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// The tags value becomes the key as is, with no toKey call.
		return item.tags();
	}
}
