package app.reports.summary;

/** ItemKeyExtractor for the 'broker' property */
/* package */ class KeyByBroker extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyByBroker(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// The broker value becomes the key as is, with no toKey call.
		return item.broker();
	}
}
