package app.reports.summary;

/** Sort comparator for the details 'cost' attribute */
/* package */ class SortByCost extends ItemComparatorBase<ListItem> {
	/* package */ final SortOwner owner;

	/* package */ SortByCost(final SortOwner owner, final ItemSource source, final ItemFilter filter, final ItemLoader loader, final Handler handler) {
		super(source, filter, loader, handler);
		this.owner = owner;
	}

	/** Compares two items and returns result of comparison */
	@Override protected int compare(final ListItem o1, final ListItem o2) {
		// details() must be non-null on both items, and o1's cost too, since methods are called on
		// them.
		return o1.details().cost().compareWith(o2.details().cost());
	}
}
