package app.reports.summary;

/**
 * A resource that fetches data from a quote source.
 */
public interface ResourceFetcher {
}
