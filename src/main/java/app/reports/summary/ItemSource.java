package app.reports.summary;

import java.util.List;

/** Hands in the items of a list view to be sorted */
public interface ItemSource {
	List<ListItem> items();
}
