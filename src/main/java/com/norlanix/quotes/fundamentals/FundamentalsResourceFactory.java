/*
 * Makes FundamentalsResource instances; GoogleJsonFundamentalsResourceFactory builds a new one on
 * each call.
 */
package com.norlanix.quotes.fundamentals;

public interface FundamentalsResourceFactory {

    FundamentalsResource create();
}
