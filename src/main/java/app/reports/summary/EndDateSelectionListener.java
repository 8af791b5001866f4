/*
 * Reruns the login page's updatePageState whenever the end date picker changes; the picked date
 * itself is read later by saveFields.
 */
package app.reports.summary;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

class EndDateSelectionListener extends SelectionAdapter
{
    final OfxLoginPage page;

    EndDateSelectionListener(OfxLoginPage page)
    {
        this.page = page;
    }

    @Override
    public void widgetSelected(SelectionEvent event)
    {
        page.updatePageState();
    }

}
