package app.reports.summary;

/** ItemKeyExtractor for the details 'payee' property */
/* package */ class KeyByPayee extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyByPayee(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// details() must be non-null; the payee is returned unconverted as key.
		return item.details().payee();
	}
}
