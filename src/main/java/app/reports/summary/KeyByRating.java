package app.reports.summary;

/** ItemKeyExtractor for the info 'rating' property */
/* package */ class KeyByRating extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyByRating(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// info() must be non-null; the rating is returned unconverted as key.
		return item.info().rating();
	}
}
