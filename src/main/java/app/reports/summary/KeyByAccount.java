package app.reports.summary;

/** ItemKeyExtractor for the 'account' property */
/* package */ class KeyByAccount extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyByAccount(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// The account value becomes the key as is, with no toKey call.
		return item.account();
	}
}
