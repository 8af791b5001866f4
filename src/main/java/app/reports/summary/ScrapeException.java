package app.reports.summary;

/**
 * A symbol search answer had a bad status or an unknown layout.
 */
public class ScrapeException extends ResourceException {

	private static final long serialVersionUID = 1L;

	public ScrapeException(String message) {
		super(message);
	}

	public ScrapeException(String message, Throwable cause) {
		super(message, cause);
	}
}
