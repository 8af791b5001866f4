/*
 * Handles the Read Brokerage Profile button by having the login page save its fields, read the
 * profile and report the result in a dialog.
 */
package app.reports.summary;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

class ReadProfileListener extends SelectionAdapter
{
    final OfxLoginPage page;

    ReadProfileListener(OfxLoginPage page)
    {
        this.page = page;
    }

    @Override
    public void widgetSelected(SelectionEvent event)
    {
        // Query Server
        page.readBrokerageProfile();
    }

}
