package app.reports.summary;

/** Sort comparator for the 'highPrice' attribute */
/* package */ class SortByHighPrice extends ItemComparatorBase<ListItem> {
	/* package */ final SortOwner owner;

	/* package */ SortByHighPrice(final SortOwner owner, final ItemSource source, final ItemFilter filter, final ItemLoader loader, final Handler handler) {
		super(source, filter, loader, handler);
		this.owner = owner;
	}

	/** Compares two items and returns result of comparison */
	@Override protected int compare(final ListItem o1, final ListItem o2) {
		// Equal highPrice values return zero with no tie-breaker. compareWith is invoked on o1's
		// highPrice, so it must be non-null.
		return o1.highPrice().compareWith(o2.highPrice());
	}
}
