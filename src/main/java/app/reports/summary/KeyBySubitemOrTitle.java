package app.reports.summary;

import com.norlanix.base.SymbolUtils;

/** ItemKeyExtractor for the subitem of subitem rows, else for the title */
/* package */ class KeyBySubitemOrTitle extends ItemKeyExtractor {
	/* package */ final SortContext owner;

	/* package */ KeyBySubitemOrTitle(final SortContext owner, final Handler handler) {
		super(handler);
		this.owner = owner;
	}

	/** Returns item key */
	@Override public Object key(final ListItem item) {
		// Subitem rows key on toKey of the subitem; every other kind keys on the title after
		// SymbolUtils.stripExchangePrefix.
		return item.kind() == ItemKind.SUBITEM ? toKey(item.subitem()) : SymbolUtils.stripExchangePrefix(item.title());
	}
}
