package app.reports.summary;

/** Sort comparator for the 'code' attribute */
/* package */ class SortByCode extends ItemComparatorBase<ListItem> {
	/* package */ final SortOwner owner;

	/* package */ SortByCode(final SortOwner owner, final ItemSource source, final ItemFilter filter, final ItemLoader loader, final Handler handler) {
		super(source, filter, loader, handler);
		this.owner = owner;
	}

	/** Compares two items and returns result of comparison */
	@Override protected int compare(final ListItem o1, final ListItem o2) {
		// Ordering is code's own compareTo; o1's code must be non-null since compareTo is called
		// on it.
		return o1.code().compareTo(o2.code());
	}
}
