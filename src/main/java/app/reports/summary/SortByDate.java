package app.reports.summary;

import com.norlanix.base.DateUtil;

/** Sort comparator for the details 'date' attribute */
/* package */ class SortByDate extends ItemComparatorBase<ListItem> {
	/* package */ final SortOwner owner;

	/* package */ SortByDate(final SortOwner owner, final ItemSource source, final ItemFilter filter, final ItemLoader loader, final Handler handler) {
		super(source, filter, loader, handler);
		this.owner = owner;
	}

	/** Compares two items and returns result of comparison */
	@Override protected int compare(final ListItem o1, final ListItem o2) {
		// details() must be non-null on both items; null dates are left to DateUtil.compareDates.
		// Equal dates give zero.
		return DateUtil.compareDates(o1.details().date(), o2.details().date());
	}
}
