package app.reports.summary;

/** ItemKeyExtractor for the 'industry' property */
/* package */ class KeyByIndustry extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyByIndustry(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// The industry value becomes the key as is, with no toKey call.
		return item.industry();
	}
}
