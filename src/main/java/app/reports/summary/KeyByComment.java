package app.reports.summary;

/** ItemKeyExtractor for the 'comment' property */
/* package */ class KeyByComment extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyByComment(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// The comment value becomes the key as is, with no toKey call.
		return item.comment();
	}
}
