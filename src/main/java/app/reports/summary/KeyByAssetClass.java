package app.reports.summary;

/** ItemKeyExtractor for the 'assetClass' property */
/* package */ class KeyByAssetClass extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyByAssetClass(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// The assetClass value becomes the key as is, with no toKey call.
		return item.assetClass();
	}
}
