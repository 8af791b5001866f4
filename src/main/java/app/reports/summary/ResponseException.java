package app.reports.summary;

/**
 * A live quote answer had a bad status or could not be read.
 */
public class ResponseException extends ResourceException {

	private static final long serialVersionUID = 1L;

	public ResponseException(String message) {
		super(message);
	}

	public ResponseException(String message, Throwable cause) {
		super(message, cause);
	}

	public ResponseException(Throwable cause) {
		super(cause);
	}
}
