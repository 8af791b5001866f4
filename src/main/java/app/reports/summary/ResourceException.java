package app.reports.summary;

/**
 * A request to a quote site or the handling of its answer failed. HttpExecutor and every
 * ResponseHandler throw it or one of its subclasses.
 */
public class ResourceException extends SearchException {

	private static final long serialVersionUID = 1L;

	public ResourceException(String message) {
		super(message);
	}

	public ResourceException(String message, Throwable cause) {
		super(message, cause);
	}

	public ResourceException(Throwable cause) {
		super(cause);
	}
}
