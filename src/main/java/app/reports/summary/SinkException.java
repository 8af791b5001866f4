package app.reports.summary;

/**
 * A sink refused a record handed to it.
 */
public class SinkException extends ResourceException {

	private static final long serialVersionUID = 1L;

	public SinkException(String message) {
		super(message);
	}

}
