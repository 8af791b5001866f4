/*
 * Adds three pages in order, the OfxLoginPage followed by two ListPage subclasses, and all of them
 * share one OfxImporter. Each ListPage fills its SWT list from the importer only when the page
 * becomes visible, so it shows whatever earlier steps stored there. connect hands the chosen
 * accounts to the importer's service for download.
 */
package app.reports.summary;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * The OFX import wizard: the login page, then the profile page (the accounts read in profile mode)
 * or the accounts page (what the accounts hold, once connected).
 */
public class OfxWizard extends Wizard implements WizardModel
{
    final OfxImporter importer;

    WizardPage profilePage;
    WizardPage accountsPage;

    public OfxWizard(OfxImporter importer)
    {
        this.importer = importer;
        setWindowTitle("OFX Import");
        setNeedsProgressMonitor(true);
    }

    @Override
    public void addPages()
    {
        addPage(new OfxLoginPage(importer));
        profilePage = new ListPage("ofxImportProfilePage", "Accounts")
        {
            @Override
            List<String> lines()
            {
                List<String> lines = new ArrayList<String>();
                for (AccountInfo info : importer.getAccounts())
                {
                    lines.add(info.toString());
                }
                return lines;
            }
        };
        accountsPage = new ListPage("ofxImportAccountsPage", "Holdings")
        {
            @Override
            List<String> lines()
            {
                // getProfile must be set before this page is shown, or the call on null throws.
                return importer.getProfile().getHoldings();
            }
        };
        addPage(profilePage);
        addPage(accountsPage);
    }

    /**
     * Connects to the brokerage and downloads what the accounts hold.
     */
    public BrokerageProfile connect(List<AccountInfo> accounts) throws BrokerageException
    {
        return importer.getService().download(importer, accounts);
    }

    @Override
    public boolean performFinish()
    {
        // Returning true lets the wizard close without further work, and the results stay in the
        // importer.
        return true;
    }

    /**
     * A last page listing what the importer holds once it is shown.
     */
    abstract static class ListPage extends WizardPage
    {
        private org.eclipse.swt.widgets.List list;

        ListPage(String pageName, String title)
        {
            super(pageName);
            setTitle(title);
        }

        abstract List<String> lines();

        @Override
        public void createPageControl(Composite parent)
        {
            list = new org.eclipse.swt.widgets.List(parent, SWT.BORDER | SWT.V_SCROLL);
            setControl(list);
        }

        @Override
        public void setVisible(boolean visible)
        {
            // Reading the lines on each show picks up whatever the importer has gained since the
            // last show; hiding the page leaves the items as they are.
            if (visible)
            {
                list.setItems(lines().toArray(new String[0]));
            }
            super.setVisible(visible);
        }

        @Override
        public org.eclipse.jface.wizard.IWizardPage getNextPage()
        {
            // With no next page, each list page ends the wizard's flow.
            return null;
        }
    }
}
