package app.reports.summary;

/** Sort comparator for the Item name */
/* package */ class SortByItemName extends ItemComparatorBase<ListItem> {
	/* package */ final SortOwner owner;

	/* package */ SortByItemName(final SortOwner owner, final ItemSource source, final ItemFilter filter, final ItemLoader loader, final Handler handler) {
		super(source, filter, loader, handler);
		this.owner = owner;
	}

	/** Compares two items and returns result of comparison */
	@Override protected int compare(final ListItem o1, final ListItem o2) {
		// info() on both items and o1's name must be non-null, since methods are called on them.
		// No tie-breaker.
		return o1.info().name().compareTo(o2.info().name());
	}
}
