package app.reports.summary;

/** Sort comparator for the 'dayChangePercent' attribute */
/* package */ class SortByDayChangePercent extends ItemComparatorBase<ListItem> {
	/* package */ final SortOwner owner;

	/* package */ SortByDayChangePercent(final SortOwner owner, final ItemSource source, final ItemFilter filter, final ItemLoader loader, final Handler handler) {
		super(source, filter, loader, handler);
		this.owner = owner;
	}

	/** Compares two items and returns result of comparison */
	@Override protected int compare(final ListItem o1, final ListItem o2) {
		// No tie-breaker: equal dayChangePercent gives zero. o1's dayChangePercent must be
		// non-null, as compareWith is called on it.
		return o1.dayChangePercent().compareWith(o2.dayChangePercent());
	}
}
