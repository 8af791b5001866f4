/*
 * Holds what an OFX import collects and shares it between the wizard pages and OfxImportService.
 * That is the institution catalog, loaded once in the constructor, the picked or edited
 * institution, the credentials and date range, the accounts read and the downloaded profile. The
 * service reads the login data, credentials and dates from here, and the wizard reads the accounts
 * and profile back to list them. Catalog parses each institution element into an
 * OfxInstitutionData and fills gaps with defaults.
 */
package app.reports.summary;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import net.sf.ofx4j.client.FinancialInstitutionData;
import net.sf.ofx4j.client.FinancialInstitutionDataStore;
import net.sf.ofx4j.client.context.OFXApplicationContextHolder;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * State of one OFX import: the institution catalog, the login the wizard pages gather, the accounts
 * read and the profile downloaded. The catalog is ofx4j's bundled institution list, followed by the
 * institutions of the file that the setting sme.ofx.institutions names (same format).
 */
public class OfxImporter
{
    private final Catalog catalog = new Catalog();
    private final OfxImportService service = new OfxImportService();
    private final boolean profileMode;

    private FinancialInstitutionData institution;
    private OfxInstitutionData institutionData;
    private String actNumber;
    private String username;
    private String password;
    private Date startDate;
    private Date endDate;
    /**
     * Starts as an empty list, so readers need no null check unless setAccounts is given null.
     */
    private List<AccountInfo> accounts = new ArrayList<AccountInfo>();
    private BrokerageProfile profile;
    private boolean proceedable;
    private boolean saved;

    /**
     * @param profileMode true to read the account profiles, false to connect and download them.
     */
    public OfxImporter(boolean profileMode)
    {
        this.profileMode = profileMode;
        try
        {
            // The bundled list is loaded first, so for a duplicate id getInstitutionData finds the
            // bundled entry, while getInstitutionDataList shows both.
            catalog.load(OfxImporter.class.getResourceAsStream("/ofx4j/institutions.xml"));
            String file = System.getProperty("sme.ofx.institutions");
            if (file != null)
            {
                catalog.load(new FileInputStream(file));
            }
        }
        catch (Exception e)
        {
            // Any failure, such as a missing file, an unparsable document or an institution
            // without OFXURL, surfaces here as an IllegalStateException.
            throw new IllegalStateException("Could not read the institution catalog", e);
        }
    }

    /**
     * The institution to log in to: as edited in the advanced settings, else as picked.
     */
    public FinancialInstitutionData getLoginData()
    {
        // Edited data takes precedence: once setInstitutionData is given an object, picking
        // another institution changes nothing until institutionData is set back to null.
        return institutionData != null ? institutionData : institution;
    }

    public FinancialInstitutionDataStore getCatalog()
    {
        return catalog;
    }

    public OfxImportService getService()
    {
        return service;
    }

    public boolean isProfileMode()
    {
        return profileMode;
    }

    public void setInstitution(FinancialInstitutionData institution)
    {
        this.institution = institution;
    }

    public void setInstitutionData(OfxInstitutionData institutionData)
    {
        this.institutionData = institutionData;
    }

    public String getActNumber()
    {
        return actNumber;
    }

    public void setActNumber(String actNumber)
    {
        this.actNumber = actNumber;
    }

    public String getUsername()
    {
        return username;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }

    public String getPassword()
    {
        return password;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public Date getStartDate()
    {
        return startDate;
    }

    public void setStartDate(Date startDate)
    {
        this.startDate = startDate;
    }

    public Date getEndDate()
    {
        return endDate;
    }

    public void setEndDate(Date endDate)
    {
        this.endDate = endDate;
    }

    public List<AccountInfo> getAccounts()
    {
        return accounts;
    }

    public void setAccounts(List<AccountInfo> accounts)
    {
        this.accounts = accounts;
    }

    public BrokerageProfile getProfile()
    {
        return profile;
    }

    public void setProfile(BrokerageProfile profile)
    {
        this.profile = profile;
    }

    public void setProceedable(boolean proceedable)
    {
        this.proceedable = proceedable;
    }

    public void setSaved(boolean saved)
    {
        this.saved = saved;
    }

    /**
     * Institutions in the order read, from ofx4j's institutions.xml format. An institution without
     * appId, appVer or ofxVer gets ofx4j's application context and OFX 1.02.
     */
    static class Catalog implements FinancialInstitutionDataStore
    {
        private final List<FinancialInstitutionData> list = new ArrayList<FinancialInstitutionData>();

        void load(InputStream in) throws Exception
        {
            // The try-with-resources closes the stream passed in, whether or not parsing succeeds.
            try (InputStream stream = in)
            {
                // getElementsByTagName searches the whole document, so institution elements are
                // found at any depth and in document order.
                NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(stream).getElementsByTagName("institution");
                for (int i = 0; i < nodes.getLength(); i++)
                {
                    Element e = (Element) nodes.item(i);
                    OfxInstitutionData data = new OfxInstitutionData();
                    data.setId(text(e, "id", null));
                    data.setName(text(e, "name", null));
                    data.setFinancialInstitutionId(text(e, "financialInstitutionId", ""));
                    data.setOrganization(text(e, "organization", ""));
                    // OFXURL has no default: when it is missing, null is passed to URL and the
                    // load fails with an exception.
                    data.setOFXURL(new URL(text(e, "OFXURL", null)));
                    data.setBrokerId(text(e, "brokerId", ""));
                    // A missing appId or appVer falls back to the ofx4j application context
                    // current at load time, so a later change of that context does not touch
                    // entries already read.
                    data.setAppId(text(e, "appId", OFXApplicationContextHolder.getCurrentContext().getAppId()));
                    data.setAppVer(text(e, "appVer", OFXApplicationContextHolder.getCurrentContext().getAppVersion()));
                    // Without ofxVer the entry gets "102", which connect treats as OFX 1.
                    data.setOfxVer(text(e, "ofxVer", "102"));
                    list.add(data);
                }
            }
        }

        private static String text(Element e, String tag, String missing)
        {
            NodeList found = e.getElementsByTagName(tag);
            // Takes the first matching descendant and trims it, so "  Example Bank \n" becomes
            // "Example Bank"; an element that is present but empty gives "" rather than the
            // default.
            return found.getLength() > 0 ? found.item(0).getTextContent().trim() : missing;
        }

        @Override
        public FinancialInstitutionData getInstitutionData(String id)
        {
            for (FinancialInstitutionData data : list)
            {
                // The first entry with an equal id wins, and an unknown id gives null.
                if (data.getId().equals(id))
                {
                    return data;
                }
            }
            return null;
        }

        @Override
        public List<FinancialInstitutionData> getInstitutionDataList()
        {
            // Returns the live list, so a caller that changes it changes the catalog.
            return list;
        }
    }
}
