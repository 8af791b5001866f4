package app.reports.summary;

/**
 * Base of the listeners that store what a fetch delivers: keeps the failure of the current fetch;
 * begin() starts afresh.
 */
public abstract class RecordStore implements FetchListener {

	private FetchException failure;

	@Override
	public void begin() {
		failure= null;
	}

	@Override
	public void end() {
	}

	@Override
	public void fail(FetchException ex) {
		failure= ex;
	}

	@Override
	public boolean hasFailed() {
		return failure != null;
	}

	@Override
	public String getName() {
		return getClass().getSimpleName();
	}
}
