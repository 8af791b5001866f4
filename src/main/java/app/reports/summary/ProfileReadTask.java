/*
 * Runs the login page's server step inside the wizard container, chosen by the importer's mode. In
 * profile mode it calls readAccountProfiles, whose InvocationTargetException passes through
 * unchanged; otherwise it calls connectBrokerage and wraps any BrokerageException in an
 * InvocationTargetException carrying the localized error text plus the formatted exception. Both
 * branches end the progress monitor in a finally block, even on failure.
 */
package app.reports.summary;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.PageChangingEvent;
import org.eclipse.jface.operation.IRunnableWithProgress;

class ProfileReadTask implements IRunnableWithProgress {
    final PageChangingEvent event;
    final OfxLoginPage page;

    ProfileReadTask(OfxLoginPage page, PageChangingEvent event) {
        this.page = page;
        this.event = event;
    }

    @Override
    public void run(IProgressMonitor monitor) throws InvocationTargetException {
        monitor.beginTask(Messages.get("import.ofx.page.login.monitor"), IProgressMonitor.UNKNOWN);  // no work/total

        // Read or connect
        if (page.importer.isProfileMode()) {
            try {
                page.readAccountProfiles(event);
            }
            finally {
                monitor.done();
            }
        }

        // Connect
        else
        {
            try
            {
                page.connectBrokerage();
            }
            catch (BrokerageException e)
            {
                throw new InvocationTargetException(e, Messages.get("import.ofx.page.login.error") + "\n" + ExceptionFormatter.format(e));
            }
            finally
            {
                monitor.done();
            }
        }
    }
}
