package app.reports.summary;

/** ItemKeyExtractor for the details 'reference' property */
/* package */ class KeyByReference extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyByReference(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// details() must be non-null; the reference is returned unconverted as the key.
		return item.details().reference();
	}
}
