package app.reports.summary;

/** ItemKeyExtractor for the info 'coupon' property */
/* package */ class KeyByCoupon extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyByCoupon(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// info() must be non-null; the coupon is returned unconverted as key.
		return item.info().coupon();
	}
}
