package com.norlanix.base;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * An amount of money or a price, backed by a BigDecimal. The marker constants (NONE, EMPTY,
 * NOT_AVAILABLE, INVALID, DEFAULT_AMOUNT) are zero-valued instances of their own that callers
 * tell apart by reference.
 */
public class Money {

	public static final Money ZERO= new Money(BigDecimal.ZERO);
	public static final Money UNIT= new Money(BigDecimal.ONE);
	public static final Money DEFAULT_AMOUNT= new Money(BigDecimal.ZERO);
	public static final Money NOT_AVAILABLE= new Money(BigDecimal.ZERO);
	public static final Money EMPTY= new Money(BigDecimal.ZERO);
	public static final Money INVALID= new Money(BigDecimal.ZERO);
	public static final Money NONE= new Money(BigDecimal.ZERO);

	private final BigDecimal value;

	public Money(BigDecimal value) {
		this.value= value;
	}

	public Money(double value) {
		this(BigDecimal.valueOf(value));
	}

	public Money(long value) {
		this(BigDecimal.valueOf(value));
	}

	public static Money valueOf(String value) {
		return new Money(new BigDecimal(value));
	}

	/**
	 * Reads amounts such as "1,234.50"; "N/A" gives NOT_AVAILABLE. Other text that is no number
	 * throws NumberFormatException.
	 */
	public static Money parse(String text) {
		String plain= text.trim().replace(",", "");
		if ("N/A".equalsIgnoreCase(plain)) {
			return NOT_AVAILABLE;
		}
		return new Money(new BigDecimal(plain));
	}

	/**
	 * As parse(String), but text that holds no number gives the fallback.
	 */
	public static Money parse(String text, Money fallback) {
		try {
			return new Money(new BigDecimal(text.trim().replace(",", "")));
		} catch (RuntimeException ex) {
			return fallback;
		}
	}

	public BigDecimal getValue() {
		return value;
	}

	public Money add(Money other) {
		return new Money(value.add(other.value));
	}

	public Money subtract(Money other) {
		return new Money(value.subtract(other.value));
	}

	public Money multiply(Money other) {
		return new Money(value.multiply(other.value));
	}

	public Money multiply(long factor) {
		return new Money(value.multiply(BigDecimal.valueOf(factor)));
	}

	public Money divide(Money divisor) {
		return new Money(value.divide(divisor.value, MathContext.DECIMAL64));
	}

	public Long toLong() {
		return value.longValue();
	}

	public boolean isPositive() {
		return value.signum() > 0;
	}

	public boolean isGreaterThan(long amount) {
		return value.compareTo(BigDecimal.valueOf(amount)) > 0;
	}

	public int compareWith(Money other) {
		return value.compareTo(other.value);
	}

	public boolean isEqualTo(Money other) {
		return value.compareTo(other.value) == 0;
	}

	@Override
	public String toString() {
		return value.toPlainString();
	}
}
