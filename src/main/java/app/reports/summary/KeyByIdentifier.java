package app.reports.summary;

/** ItemKeyExtractor for the info 'identifier' property */
/* package */ class KeyByIdentifier extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyByIdentifier(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// info() must be non-null; the identifier is returned unconverted as the key.
		return item.info().identifier();
	}
}
