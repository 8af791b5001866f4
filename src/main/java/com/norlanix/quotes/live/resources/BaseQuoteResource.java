package com.norlanix.quotes.live.resources;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.norlanix.quotes.live.QuoteListener;

import app.reports.summary.AbstractResource;
import app.reports.summary.ConnectionStatus;
import app.reports.summary.QuoteFetchException;
import app.reports.summary.QuoteResourceConfig;
import app.reports.summary.SymbolChangeListener;

/**
 * Base of the live quote resources: fetches quotes for a list of symbols into a QuoteListener and
 * keeps the connection status of the last request.
 */
public abstract class BaseQuoteResource extends AbstractResource {

	private static final Logger logger = LoggerFactory.getLogger(BaseQuoteResource.class);

	protected QuoteResourceConfig config;

	public void setConfig(QuoteResourceConfig config) {
		this.config = config;
		configure(config);
	}

	/**
	 * Fetches the quotes and hands each one to the listener.
	 */
	protected abstract void fetchQuotes(List<String> symbols, QuoteListener listener)
			throws QuoteFetchException;

	/**
	 * Runs fetchQuotes; a failed fetch is logged and leaves the status CONNECTION_ERROR.
	 */
	public void requestQuotes(List<String> symbols, QuoteListener listener) {
		try {
			fetchQuotes(symbols, listener);
			setConnectionStatus(ConnectionStatus.CONNECTION_OK);
		} catch (QuoteFetchException e) {
			logger.warn("Quote request to {} failed: {}", config.getName(), e.getMessage());
			setConnectionStatus(ConnectionStatus.CONNECTION_ERROR);
		}
	}

	/**
	 * Sources that report changed symbols tell the listener; the others ignore it.
	 */
	public void setSymbolChangeListener(SymbolChangeListener listener) {
	}

	protected void setConnectionStatus(ConnectionStatus status) {
		setStatus(status);
	}
}
