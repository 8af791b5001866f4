package com.norlanix.base;

import java.text.ParseException;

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
		} catch (ParseException pEx) {
			// Wrapped in an unchecked exception so callers need no throws clause. The
			// ParseException stays attached as the cause.
			throw new IllegalArgumentException(pEx);
		}
	}

}
