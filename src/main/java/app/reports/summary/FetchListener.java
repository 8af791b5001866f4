package app.reports.summary;

/**
 * Receives the results of one fetch: begin() before the first, end() after the last, and fail()
 * when the fetch failed.
 */
public interface FetchListener {

	void begin();

	void end();

	void fail(FetchException ex);

	boolean hasFailed();

	/**
	 * A name for the fetch, e.g. for the thread that runs it.
	 */
	String getName();
}
