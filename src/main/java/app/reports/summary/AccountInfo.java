/*
 * Holds an account's identifying fields, which the constructor sets once, and a currency that
 * stays null until setCurrency is called. BrokerageProfile.addStatement reads the account number
 * and currency for each holding line it builds.
 */
package app.reports.summary;

/**
 * An investment account found at the institution. The currency is known once a statement of the
 * account has been downloaded.
 */
public class AccountInfo
{
    private final String accountId;
    private final String accountType;
    private final String brokerId;
    private final String accountNumber;
    private final String description;
    /**
     * Not final and not set by the constructor, so it is null until setCurrency runs. A holding
     * line built before then ends in the text "null".
     */
    private String currency;

    public AccountInfo(String accountId, String accountType, String brokerId, String accountNumber, String description)
    {
        this.accountId = accountId;
        this.accountType = accountType;
        this.brokerId = brokerId;
        this.accountNumber = accountNumber;
        this.description = description;
    }

    public String getAccountId()
    {
        return accountId;
    }

    public String getAccountType()
    {
        return accountType;
    }

    public String getBrokerId()
    {
        return brokerId;
    }

    public String getAccountNumber()
    {
        return accountNumber;
    }

    public String getDescription()
    {
        return description;
    }

    public String getCurrency()
    {
        return currency;
    }

    public void setCurrency(String currency)
    {
        this.currency = currency;
    }

    @Override
    public String toString()
    {
        return accountNumber + " " + description + " (" + accountType + ", " + brokerId + ")";
    }
}
