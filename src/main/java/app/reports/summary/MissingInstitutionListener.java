/*
 * Handles a click on the login page's missing-institution link by calling Browser.open with null;
 * neither the event nor the page is read.
 */
package app.reports.summary;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

class MissingInstitutionListener extends SelectionAdapter
{
    final OfxLoginPage page;

    MissingInstitutionListener(OfxLoginPage page)
    {
        this.page = page;
    }

    @Override
    public void widgetSelected(SelectionEvent event)
    {
        Browser.open(null);
    }
}
