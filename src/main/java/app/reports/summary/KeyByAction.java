package app.reports.summary;

/** ItemKeyExtractor for the details 'action' property */
/* package */ class KeyByAction extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyByAction(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// details() must be non-null; the action is returned unconverted as the key.
		return item.details().action();
	}
}
