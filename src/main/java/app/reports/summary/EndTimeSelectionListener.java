/*
 * Reruns the login page's updatePageState whenever the end time picker changes; the picked time
 * itself is read later by saveFields.
 */
package app.reports.summary;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

class EndTimeSelectionListener extends SelectionAdapter
{
    final OfxLoginPage page;

    EndTimeSelectionListener(OfxLoginPage page)
    {
        this.page = page;
    }

    @Override
    public void widgetSelected(SelectionEvent event)
    {
        page.updatePageState();
    }

}
