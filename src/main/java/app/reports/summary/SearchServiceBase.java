package app.reports.summary;

/**
 * Common type of the search services; each service declares its own search calls.
 */
public interface SearchServiceBase {
}
