package app.reports.summary;

/**
 * How the last exchange of a resource with its source went.
 */
public enum ConnectionStatus {
	CONNECTION_OK,
	CONNECTION_ERROR
}
