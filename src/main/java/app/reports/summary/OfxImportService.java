/*
 * Runs the OFX exchanges of an import, each through a fresh ofx4j FinancialInstitutionImpl that
 * connect builds from the importer's login data. These exchanges read the institution profile,
 * list the investment accounts of the login and download one statement per chosen account. Reading
 * the profile or the accounts logs an OFX failure and returns null or the list gathered so far.
 * download instead fails with a BrokerageException. Every sign-on carries the importer's username
 * and password together with the appId and appVer of the institution data.
 */
package app.reports.summary;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.sf.ofx4j.OFXException;
import net.sf.ofx4j.client.FinancialInstitutionProfile;
import net.sf.ofx4j.client.impl.FinancialInstitutionImpl;
import net.sf.ofx4j.client.net.OFXV1Connection;
import net.sf.ofx4j.client.net.OFXV2Connection;
import net.sf.ofx4j.domain.data.investment.accounts.InvestmentAccountDetails;
import net.sf.ofx4j.domain.data.investment.statements.InvestmentStatementResponse;
import net.sf.ofx4j.domain.data.signon.SignonRequest;
import net.sf.ofx4j.domain.data.signup.AccountProfile;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Talks OFX, through ofx4j's client, to the institution the importer logs in to, signed on with the
 * importer's username and password and the institution's application id and version.
 */
public class OfxImportService
{
    private static final Logger LOG = LoggerFactory.getLogger(OfxImportService.class);

    /**
     * The institution's profile as text, one field a line; null when it could not be read.
     */
    public String readProfile(OfxImporter importer)
    {
        try
        {
            FinancialInstitutionProfile profile = connect(importer).readProfile();
            // Joins the profile fields with newlines and puts city, state and zip on one line, as
            // in "City, ST 12345".
            return profile.getFinancialInstitutionName()
                + "\n" + profile.getAddress1()
                + "\n" + profile.getCity() + ", " + profile.getState() + " " + profile.getZip()
                + "\n" + profile.getCountry()
                + "\n" + profile.getCustomerServicePhone()
                + "\n" + profile.getSiteURL();
        }
        catch (OFXException e)
        {
            LOG.error("Could not read profile: " + e.getMessage(), e);
            return null;
        }
    }

    /**
     * The investment accounts of the login; none when they could not be read.
     */
    public List<AccountInfo> readAccounts(OfxImporter importer)
    {
        List<AccountInfo> list = new ArrayList<AccountInfo>();
        try
        {
            // ofx4j gives null, not an empty collection, for a login without accounts.
            Collection<AccountProfile> profiles = connect(importer).readAccountProfiles(importer.getUsername(), importer.getPassword());
            for (AccountProfile profile : profiles != null ? profiles : new ArrayList<AccountProfile>())
            {
                // Only profiles that have investment specifics with an investment account are
                // kept; any other profile is skipped silently.
                InvestmentAccountDetails details = profile.getInvestmentSpecifics() != null ? profile.getInvestmentSpecifics().getInvestmentAccount() : null;
                if (details != null)
                {
                    list.add(new AccountInfo(details.getAccountKey(), profile.getInvestmentSpecifics().getInvestmentAccountType(),
                        details.getBrokerId(), details.getAccountNumber(), profile.getDescription()));
                }
            }
        }
        catch (OFXException e)
        {
            // The accounts collected before the failure are still returned, so the list can be
            // partial.
            LOG.error("Could not read accounts: " + e.getMessage(), e);
        }
        return list;
    }

    /**
     * Downloads the statement of each account, between the importer's start and end dates.
     */
    public BrokerageProfile download(OfxImporter importer, List<AccountInfo> accounts) throws BrokerageException
    {
        FinancialInstitutionImpl institution = connect(importer);
        BrokerageProfile profile = new BrokerageProfile();
        for (AccountInfo account : accounts)
        {
            InvestmentAccountDetails details = new InvestmentAccountDetails();
            // Only the broker id and account number go into the request details; the account key
            // and type play no part in the download.
            details.setBrokerId(account.getBrokerId());
            details.setAccountNumber(account.getAccountNumber());
            try
            {
                InvestmentStatementResponse statement = institution.loadInvestmentAccount(details, importer.getUsername(), importer.getPassword())
                    .readStatement(importer.getStartDate(), importer.getEndDate());
                // The currency is written back into the caller's AccountInfo, so the list passed
                // in is changed as a side effect.
                account.setCurrency(statement.getCurrencyCode());
                profile.addStatement(account, statement);
            }
            catch (OFXException e)
            {
                // The first account that fails ends the loop, and the statements already added are
                // lost with the profile, which is never returned.
                throw new BrokerageException("Could not download account " + account.getAccountNumber(), e);
            }
        }
        return profile;
    }

    private FinancialInstitutionImpl connect(final OfxImporter importer)
    {
        final OfxInstitutionData data = (OfxInstitutionData) importer.getLoginData();
        // An ofxVer that starts with "2", such as "211", picks an OFX 2 connection; anything else,
        // including the default "102", picks OFX 1. The cast needs getLoginData to return an
        // OfxInstitutionData.
        return new FinancialInstitutionImpl(data, data.getOfxVer().startsWith("2") ? new OFXV2Connection() : new OFXV1Connection())
        {
            @Override
            protected SignonRequest createSignonRequest(String userId, String password)
            {
                // The userId and password arguments are ignored in favour of the importer's
                // current credentials, and then the application id and version are set on the
                // request.
                SignonRequest request = super.createSignonRequest(importer.getUsername(), importer.getPassword());
                request.setApplicationId(data.getAppId());
                request.setApplicationVersion(data.getAppVer());
                return request;
            }
        };
    }
}
