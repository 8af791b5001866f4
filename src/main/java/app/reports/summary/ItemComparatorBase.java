package app.reports.summary;

import java.util.ArrayList;
import java.util.List;

/** Sorts the items of a list view by the subclass's compare */
public abstract class ItemComparatorBase<T> {
	/* package */ final ItemSource source;
	/* package */ final ItemFilter filter;
	/* package */ final ItemLoader loader;
	/* package */ final Handler handler;

	protected ItemComparatorBase(final ItemSource source, final ItemFilter filter, final ItemLoader loader, final Handler handler) {
		this.source = source;
		this.filter = filter;
		this.loader = loader;
		this.handler = handler;
	}

	/** Compares two items and returns result of comparison */
	protected abstract int compare(T o1, T o2);

	/** Returns the items the filter accepts, each loaded, in ascending or descending order */
	@SuppressWarnings("unchecked")
	public List<T> sort(final boolean ascending) {
		final List<T> items = new ArrayList<>();
		for (final ListItem item : source.items()) {
			if (filter.accept(item)) {
				loader.load(item);
				items.add((T) item);
			}
		}
		items.sort(ascending ? this::compare : (o1, o2) -> compare(o2, o1));
		return items;
	}
}
