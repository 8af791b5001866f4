package quotes;

import java.io.IOException;

/**
 * Answers the requests for one page of one quote site; QuoteStub.ROUTES lists them.
 */
interface Route {

	boolean matches(String host, String path);

	Reply answer(Query query, PriceData prices) throws IOException;
}
