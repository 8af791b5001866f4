package app.reports.summary;

/** The kinds of row a sorted list shows: an item, or a subitem row beneath one */
public enum ItemKind {
	ITEM, SUBITEM
}
