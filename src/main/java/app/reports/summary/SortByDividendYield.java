package app.reports.summary;

/** Sort comparator for the 'dividendYield' attribute */
/* package */ class SortByDividendYield extends ItemComparatorBase<ListItem> {
	/* package */ final SortOwner owner;

	/* package */ SortByDividendYield(final SortOwner owner, final ItemSource source, final ItemFilter filter, final ItemLoader loader, final Handler handler) {
		super(source, filter, loader, handler);
		this.owner = owner;
	}

	/** Compares two items and returns result of comparison */
	@Override protected int compare(final ListItem o1, final ListItem o2) {
		// No tie-breaker: equal dividendYield gives zero. o1's dividendYield must be non-null, as
		// compareWith is called on it.
		return o1.dividendYield().compareWith(o2.dividendYield());
	}
}
