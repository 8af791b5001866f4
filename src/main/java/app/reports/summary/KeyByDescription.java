package app.reports.summary;

/** ItemKeyExtractor for the info 'description' property */
/* package */ class KeyByDescription extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyByDescription(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// info() must be non-null; the description is returned unconverted as the key.
		return item.info().description();
	}
}
