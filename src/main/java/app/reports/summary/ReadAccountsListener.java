/*
 * Handles the Read Accounts button by having the login page query the server and show the accounts
 * it finds in a dialog.
 */
package app.reports.summary;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

class ReadAccountsListener extends SelectionAdapter
{
    final OfxLoginPage page;

    ReadAccountsListener(OfxLoginPage page)
    {
        this.page = page;
    }

    @Override
    public void widgetSelected(SelectionEvent event)
    {
        // Query Server
        page.readAccounts();
    }

}
