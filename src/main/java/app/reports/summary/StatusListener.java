package app.reports.summary;

/**
 * Told each time a resource sets its connection status.
 */
public interface StatusListener {

	void statusChanged(ConnectionStatus status);
}
