/*
 * Lists the kinds of security, each constructed with a short code string.
 */
package com.norlanix.quotes.symbolsearch;

public enum SecurityType 
{
    STOCK("S"),
    INDEX("I"),
    ETF("E"),
    MUTUALFUND("M"),
    CURRENCY("CCY"),
    UNKNOWN("UNK");
    
    SecurityType(String code)
    {
        this.code = code;
    }
    
    private String code;
};
