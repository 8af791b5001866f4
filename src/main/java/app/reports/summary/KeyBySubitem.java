package app.reports.summary;

/** ItemKeyExtractor for the 'subitem' property */
/* package */ class KeyBySubitem extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyBySubitem(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// The raw subitem is the key here; KeyBySubitemOrTitle passes it through toKey.
		return item.subitem();
	}
}
