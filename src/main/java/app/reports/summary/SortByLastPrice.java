package app.reports.summary;

/** Sort comparator for the 'lastPrice' attribute */
/* package */ class SortByLastPrice extends ItemComparatorBase<ListItem> {
	/* package */ final SortOwner owner;

	/* package */ SortByLastPrice(final SortOwner owner, final ItemSource source, final ItemFilter filter, final ItemLoader loader, final Handler handler) {
		super(source, filter, loader, handler);
		this.owner = owner;
	}

	/** Compares two items and returns result of comparison */
	@Override protected int compare(final ListItem o1, final ListItem o2) {
		// Equal lastPrice values return zero with no tie-breaker. compareWith is invoked on o1's
		// lastPrice, so it must be non-null.
		return o1.lastPrice().compareWith(o2.lastPrice());
	}
}
