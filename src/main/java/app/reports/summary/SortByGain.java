package app.reports.summary;

/** Sort comparator for the 'gain' attribute */
/* package */ class SortByGain extends ItemComparatorBase<ListItem> {
	/* package */ final SortOwner owner;

	/* package */ SortByGain(final SortOwner owner, final ItemSource source, final ItemFilter filter, final ItemLoader loader, final Handler handler) {
		super(source, filter, loader, handler);
		this.owner = owner;
	}

	/** Compares two items and returns result of comparison */
	@Override protected int compare(final ListItem o1, final ListItem o2) {
		// Equal gain values return zero with no tie-breaker. compareWith is invoked on o1's gain,
		// so it must be non-null.
		return o1.gain().compareWith(o2.gain());
	}
}
