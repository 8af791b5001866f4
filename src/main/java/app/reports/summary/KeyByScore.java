package app.reports.summary;

/** ItemKeyExtractor for the 'score' property */
/* package */ class KeyByScore extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyByScore(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// The score value becomes the key as is, with no toKey call.
		return item.score();
	}
}
