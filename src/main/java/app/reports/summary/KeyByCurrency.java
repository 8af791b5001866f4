package app.reports.summary;

/** ItemKeyExtractor for the info 'currency' property */
/* package */ class KeyByCurrency extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyByCurrency(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// info() must be non-null; the currency is returned unconverted as the key.
		return item.info().currency();
	}
}
