package app.reports.summary;

/** The list view that owns a SortBy* comparator */
public interface SortOwner {
}
