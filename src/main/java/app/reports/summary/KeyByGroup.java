package app.reports.summary;

/** ItemKeyExtractor for the info 'group' property */
/* package */ class KeyByGroup extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyByGroup(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// info() must be non-null; the group is returned unconverted as key.
		return item.info().group();
	}
}
