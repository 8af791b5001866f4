package app.reports.summary;

/** ItemKeyExtractor for the info 'type' property */
/* package */ class KeyByType extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyByType(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// info() must be non-null; the type is returned unconverted as key.
		return item.info().type();
	}
}
