package app.reports.summary;

/** ItemKeyExtractor for the 'gainPercent' property */
/* package */ class KeyByGainPercent extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyByGainPercent(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// The gainPercent object itself is the key; no toKey conversion is applied.
		return item.gainPercent();
	}
}
