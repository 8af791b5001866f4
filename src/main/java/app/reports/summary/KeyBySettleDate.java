package app.reports.summary;

/** ItemKeyExtractor for the 'settleDate' property */
/* package */ class KeyBySettleDate extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyBySettleDate(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// The settleDate value becomes the key as is, with no toKey call.
		return item.settleDate();
	}
}
