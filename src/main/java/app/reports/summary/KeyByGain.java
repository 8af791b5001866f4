package app.reports.summary;

/** ItemKeyExtractor for the 'gain' property */
/* package */ class KeyByGain extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyByGain(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// The gain object itself is the key, with no toKey conversion.
		return item.gain();
	}
}
