package app.reports.summary;

/** Sort comparator for the 'volume' attribute */
/* package */ class SortByVolume extends ItemComparatorBase<ListItem> {
	/* package */ final SortOwner owner;

	/* package */ SortByVolume(final SortOwner owner, final ItemSource source, final ItemFilter filter, final ItemLoader loader, final Handler handler) {
		super(source, filter, loader, handler);
		this.owner = owner;
	}

	/** Compares two items and returns result of comparison */
	@Override protected int compare(final ListItem o1, final ListItem o2) {
		// Equal volume values return zero with no tie-breaker. compareWith is invoked on o1's
		// volume, so it must be non-null.
		return o1.volume().compareWith(o2.volume());
	}
}
