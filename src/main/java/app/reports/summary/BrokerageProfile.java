package app.reports.summary;

import java.util.ArrayList;
import java.util.List;

import net.sf.ofx4j.domain.data.investment.positions.BasePosition;
import net.sf.ofx4j.domain.data.investment.statements.InvestmentStatementResponse;

/**
 * What the accounts at a brokerage hold, as downloaded in their statements.
 */
public class BrokerageProfile
{
    private final List<String> holdings = new ArrayList<String>();

    /**
     * Adds a line "account,security,units,unit price,market value,currency" for each position of
     * the statement.
     */
    public void addStatement(AccountInfo account, InvestmentStatementResponse statement)
    {
        if (statement.getPositionList() == null || statement.getPositionList().getPositions() == null)
        {
            return;
        }
        for (BasePosition position : statement.getPositionList().getPositions())
        {
            holdings.add(account.getAccountNumber()
                + "," + position.getSecurityId().getUniqueId()
                + "," + position.getUnits()
                + "," + position.getUnitPrice()
                + "," + position.getMarketValue()
                + "," + account.getCurrency());
        }
    }

    public List<String> getHoldings()
    {
        return holdings;
    }
}
