package com.norlanix.quotes.live.resources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.norlanix.quotes.live.LiveQuoteManager;
import com.norlanix.quotes.live.LiveQuoteResource;

/**
 * A live quote source that intermittently pushes quotes to clients rather than
 * waiting for clients to poll for updates.
 */
public abstract class PushQuoteResource extends BaseQuoteResource implements LiveQuoteResource {

	/**
	 * Package-visible so PushTask can log under this class's logger.
	 */
	static final Logger logger = LoggerFactory
			.getLogger(PushQuoteResource.class);

	protected LiveQuoteManager manager;
	@Override
	public void setManager(LiveQuoteManager manager) {
		this.manager = manager;
	}


	/**
	 * The symbols whose quotes are pushed on each timer run.
	 */
	protected Set<String> symbols = Collections.synchronizedSet(new LinkedHashSet<String>());

	@Override
	public void addSymbol(String symbol)
	{
		symbols.add(symbol);
	}

	@Override
	public void addSymbols(List<String> symbols) {
		this.symbols.addAll(symbols);
	}

	@Override
	public void removeSymbol(String symbol) {
		this.symbols.remove(symbol);
	}

	@Override
	public void clearSymbols() {
		symbols.clear();
	}

	@Override
	public List<String> getSymbols() {
		// Returns a copy, so callers can iterate it while symbols are added or removed.
		return new ArrayList<String>(symbols);
	}


	protected Timer pushTimer;

	/**
	 * Subclasses must invoke this method before returning true from
	 * startPush().
	 * @param pushTypeName the configured push type; only "push" starts a timer
	 * @param firstDelay delay before the first push, in milliseconds
	 * @param pushInterval time between pushes, in milliseconds
	 * @return true if the push type is "push" and a timer is running
	 */
	protected boolean startPushTimer(String pushTypeName, int firstDelay, int pushInterval)
	{
		// A null push type throws NullPointerException here.
		if (!pushTypeName.equals("push")) return(false);
		// A repeated start keeps the running timer, so push tasks are never scheduled twice.
		if (pushTimer != null) return(true);

		logger.debug("Initiate push timer (interval={}) for {}[{}]", pushInterval, config.getName(), getClass().getSimpleName());

		// setManager must have been called first; the thread name reads the manager's name.
		pushTimer = new Timer("Push-Thread-"+manager.getName());
		pushTimer.schedule(new PushTask(this), firstDelay, pushInterval);
		
		return(true);
	}

	@Override
	/**
	 * @return true if the timer thread was actually canceled
	 */
	public boolean stopPush() {
		if (pushTimer != null) {
			pushTimer.cancel();
			// A cancelled Timer cannot be rescheduled, so clearing it lets startPushTimer build a
			// new one.
			pushTimer = null;

			logger.debug("Canceled push timer for {}", config.getName());
			return(true);
		}
		
		return(false);
	}

}
