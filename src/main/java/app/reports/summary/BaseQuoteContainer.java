package app.reports.summary;

import com.norlanix.quotes.live.LiveQuoteManager;

/**
 * A holder of live quotes that pushing quote resources deliver to, named by its class.
 */
public abstract class BaseQuoteContainer implements LiveQuoteManager {

	@Override
	public String getName() {
		return getClass().getSimpleName();
	}

	/**
	 * Drops the quotes held. The base holds none; subclasses clear their own.
	 */
	public void reset() {
	}
}
