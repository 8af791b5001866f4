package app.reports.summary;

/** ItemKeyExtractor for the info 'issuer' property */
/* package */ class KeyByIssuer extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyByIssuer(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// info() must be non-null; the issuer is returned unconverted as key.
		return item.info().issuer();
	}
}
