package app.reports.summary;

import net.sf.ofx4j.client.impl.BaseFinancialInstitutionData;

/**
 * An institution of the OFX catalog with the application id and version it is signed on with and the
 * OFX version it speaks (1xx for OFX 1, 2xx for OFX 2).
 */
public class OfxInstitutionData extends BaseFinancialInstitutionData
{
    private String appId;
    private String appVer;
    private String ofxVer;

    public OfxInstitutionData copy()
    {
        OfxInstitutionData copy = new OfxInstitutionData();
        copy.setId(getId());
        copy.setName(getName());
        copy.setFinancialInstitutionId(getFinancialInstitutionId());
        copy.setOrganization(getOrganization());
        copy.setOFXURL(getOFXURL());
        copy.setBrokerId(getBrokerId());
        copy.setAppId(appId);
        copy.setAppVer(appVer);
        copy.setOfxVer(ofxVer);
        return copy;
    }

    public String getAppId()
    {
        return appId;
    }

    public void setAppId(String appId)
    {
        this.appId = appId;
    }

    public String getAppVer()
    {
        return appVer;
    }

    public void setAppVer(String appVer)
    {
        this.appVer = appVer;
    }

    public String getOfxVer()
    {
        return ofxVer;
    }

    public void setOfxVer(String ofxVer)
    {
        this.ofxVer = ofxVer;
    }
}
