package app.reports.summary;

/** Sort comparator for the 'openDate' attribute */
/* package */ class SortByOpenDate extends ItemComparatorBase<ListItem> {
	/* package */ final SortOwner owner;

	/* package */ SortByOpenDate(final SortOwner owner, final ItemSource source, final ItemFilter filter, final ItemLoader loader, final Handler handler) {
		super(source, filter, loader, handler);
		this.owner = owner;
	}

	/** Compares two items and returns result of comparison */
	@Override protected int compare(final ListItem o1, final ListItem o2) {
		// No method is called on o1's openDate, so null handling rests with Comparisons.compare.
		// Equal dates give zero.
		return Comparisons.compare(o1.openDate(), o2.openDate());
	}
}
