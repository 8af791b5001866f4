/*
 * An exception for a failed symbol search, with constructors taking a message, a message and a
 * cause, or a cause alone.
 */
package app.reports.summary;

/**
 * A symbol search failed.
 */
public class SearchException extends QuoteFetchException {

	private static final long serialVersionUID = 1L;

	public SearchException(String message) {
		super(message);
	}

	public SearchException(String message, Throwable cause) {
		super(message, cause);
	}

	public SearchException(Throwable cause) {
		super(cause);
	}
}
