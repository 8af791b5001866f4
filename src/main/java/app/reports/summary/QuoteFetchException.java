/*
 * Marks a failed quote fetch as a FetchException; each constructor passes its message, its cause
 * or both straight to the superclass.
 */
package app.reports.summary;

/**
 * A quote fetch failed.
 */
public class QuoteFetchException extends FetchException {

	private static final long serialVersionUID = 1L;

	public QuoteFetchException(String message) {
		super(message);
	}

	public QuoteFetchException(String message, Throwable cause) {
		super(message, cause);
	}

	public QuoteFetchException(Throwable cause) {
		super(cause);
	}
}
