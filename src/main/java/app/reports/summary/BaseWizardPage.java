package app.reports.summary;

import org.eclipse.jface.dialogs.IPageChangingListener;
import org.eclipse.jface.dialogs.PageChangingEvent;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Composite;

/**
 * A wizard page with hooks run on the dialog's page-changing event: onPageLeave when this page is
 * left, then runImport when it is left for its next page, and onPageEnter when it is shown. A hook
 * sets the event's doit to false to stay on this page.
 */
public abstract class BaseWizardPage extends WizardPage implements IPageChangingListener
{
    protected BaseWizardPage(String pageName)
    {
        super(pageName);
    }

    @Override
    public void createControl(Composite parent)
    {
        super.createControl(parent);
        ((WizardDialog) getContainer()).addPageChangingListener(this);
    }

    @Override
    public void handlePageChanging(PageChangingEvent event)
    {
        if (event.getCurrentPage() == this)
        {
            onPageLeave(event);
            if (event.getTargetPage() == getNextPage())
            {
                runImport(event);
            }
        }
        else if (event.getTargetPage() == this)
        {
            onPageEnter(event);
        }
    }

    protected abstract void onPageLeave(PageChangingEvent event);

    protected abstract void onPageEnter(PageChangingEvent event);

    protected abstract void runImport(PageChangingEvent event);

    public WizardModel getModel()
    {
        return (WizardModel) super.getWizard();
    }
}
