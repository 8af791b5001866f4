// Part of the stand-in for the quote sites; see QuoteStub.java and README, "Stand-ins".
package quotes;

import java.io.IOException;

/**
 * Answers the requests for one page of one quote site; QuoteStub.ROUTES lists them.
 */
interface Route {

	boolean matches(String host, String path);

	Reply answer(Query query, PriceData prices) throws IOException;

	/**
	 * True when the route answers this request by more than its host and path (a route sharing a
	 * page with another): such a route is chosen before those that only match host and path.
	 */
	default boolean claims(Query query) {
		return false;
	}
}
