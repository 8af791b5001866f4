package app.reports.summary;

/** ItemKeyExtractor for the 'baseCurrency' property */
/* package */ class KeyByBaseCurrency extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyByBaseCurrency(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// The item's baseCurrency, not info().currency, is the key, returned without conversion.
		return item.baseCurrency();
	}
}
