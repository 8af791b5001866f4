/*
 * Runs on each push timer tick: logs the owner's symbols, then requests quotes for a fresh copy of
 * them, delivering the quotes to the owner's manager.
 */
package com.norlanix.quotes.live.resources;

import java.util.TimerTask;

import app.reports.summary.ListFormatter;

class PushTask extends TimerTask
{
	final PushQuoteResource owner;

	PushTask(PushQuoteResource parent)
	{
		this.owner = parent;
	}

	@Override
	public void run()
	{
		PushQuoteResource.logger.debug("Quote push for {} -> {}", owner.config.getName(), ListFormatter.format(owner.getSymbols()));
		owner.requestQuotes(owner.getSymbols(), owner.manager);
	}
}
