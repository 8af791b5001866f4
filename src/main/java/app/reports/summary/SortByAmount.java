package app.reports.summary;

/** Sort comparator for the details 'amount' attribute */
/* package */ class SortByAmount extends ItemComparatorBase<ListItem> {
	/* package */ final SortOwner owner;

	/* package */ SortByAmount(final SortOwner owner, final ItemSource source, final ItemFilter filter, final ItemLoader loader, final Handler handler) {
		super(source, filter, loader, handler);
		this.owner = owner;
	}

	/** Compares two items and returns result of comparison */
	@Override protected int compare(final ListItem o1, final ListItem o2) {
		// details() must be non-null on both items, and o1's amount too, since methods are called
		// on them.
		return o1.details().amount().compareWith(o2.details().amount());
	}
}
