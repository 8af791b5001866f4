/*
 * Republishes Money.DEFAULT_AMOUNT as the static constant defaultAmount.
 */
package com.norlanix.base;

public final class MoneyConstants {

	public static final Money defaultAmount= Money.DEFAULT_AMOUNT;
	
}
