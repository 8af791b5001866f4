package app.reports.summary;

/**
 * A fetch from a quote source failed. The root of the quote layer's exceptions: QuoteFetchException,
 * SearchException and ResourceException below it narrow it step by step, so the HTTP layer's
 * ResourceException fits every fetch method's throws clause.
 */
public class FetchException extends Exception {

	private static final long serialVersionUID = 1L;

	public FetchException(String message) {
		super(message);
	}

	public FetchException(String message, Throwable cause) {
		super(message, cause);
	}

	public FetchException(Throwable cause) {
		super(cause);
	}
}
