package app.reports.summary;

/** The list view that a KeyBy* key extractor keys items for */
public interface SortContext {
}
