package app.reports.summary;

/**
 * A fundamentals answer had a bad status or could not be read.
 */
public class HandlerException extends ResourceException {

	private static final long serialVersionUID = 1L;

	public HandlerException(String message) {
		super(message);
	}

	public HandlerException(Throwable cause) {
		super(cause);
	}
}
