package app.reports.summary;

/**
 * Base of the quote resources: holds the config a resource is configured with and its connection
 * status, and tells a StatusListener of each status it sets.
 */
public abstract class AbstractResource {

	private ResourceConfig config= new ResourceConfig();
	private ConnectionStatus status;
	private StatusListener statusListener;

	public void configure(ResourceConfig config) {
		this.config= config;
	}

	public ResourceConfig getConfig() {
		return config;
	}

	public void setStatusListener(StatusListener listener) {
		this.statusListener= listener;
	}

	public ConnectionStatus getStatus() {
		return status;
	}

	protected void setStatus(ConnectionStatus status) {
		this.status= status;
		if (statusListener != null)
			statusListener.statusChanged(status);
	}
}
