/*
 * Formats Money by passing its getValue() result to a wrapped DecimalFormat, and hands any other
 * object straight to that DecimalFormat.
 */
package com.norlanix.base;

import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

public class MoneyFormat extends Format {

	private DecimalFormat format;
	
	/**
	 * With no pattern, the DecimalFormat uses the default locale's number pattern and symbols.
	 */
	public MoneyFormat() {
		this.format= new DecimalFormat();
	}
	
	public MoneyFormat(String pattern) {
		this.format= new DecimalFormat(pattern);
	}

	@Override
	public StringBuffer format(Object object, StringBuffer buffer,
			FieldPosition field) {
		if (object instanceof Money) {
			return format.format(((Money)object).getValue(), buffer, field);
		}
		return format.format(object, buffer, field);
	}

	@Override
	public Object parseObject(String source, ParsePosition position) {
		return null;
	}

}
