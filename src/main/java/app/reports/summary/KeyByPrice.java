package app.reports.summary;

/** ItemKeyExtractor for the details 'price' property */
/* package */ class KeyByPrice extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyByPrice(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// details() must be non-null; the price is returned unconverted as key.
		return item.details().price();
	}
}
