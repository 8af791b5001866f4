package app.reports.summary;

/** ItemKeyExtractor for the details 'quantity' property */
/* package */ class KeyByQuantity extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyByQuantity(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// details() must be non-null; the quantity is returned unconverted as the key.
		return item.details().quantity();
	}
}
