package com.norlanix.base;

import app.reports.summary.TextConverter;

public class MoneyParser implements TextConverter {

	@Override
	public Class<Money> getTargetType() {
		return Money.class;
	}

	@Override
	public Object fromText(String amount) {
		return parse(amount);
	}

	public Money parse(String amount) {
		try {
			return Money.parse(amount);
		} catch (NumberFormatException nfEx) {
			// Wrapped in an IllegalArgumentException of its own. The NumberFormatException stays
			// attached as the cause.
			throw new IllegalArgumentException(nfEx);
		}
	}

}
