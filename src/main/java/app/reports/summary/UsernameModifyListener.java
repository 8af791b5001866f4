/*
 * Reruns the login page's updatePageState on each edit of the username field, keeping the importer
 * current.
 */
package app.reports.summary;

import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;

class UsernameModifyListener implements ModifyListener
{
    final OfxLoginPage page;

    UsernameModifyListener(OfxLoginPage page)
    {
        this.page = page;
    }

    public void modifyText(ModifyEvent e)
    {
        // Validate
        page.updatePageState();
    }
}
