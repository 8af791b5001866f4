package app.reports.summary;

/** ItemKeyExtractor for the details 'fee' property */
/* package */ class KeyByFee extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyByFee(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// details() must be non-null; the fee is returned unconverted as key.
		return item.details().fee();
	}
}
