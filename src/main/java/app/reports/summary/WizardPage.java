package app.reports.summary;

import org.eclipse.swt.widgets.Composite;

/**
 * A JFace wizard page whose controls are built by createPageControl.
 */
public abstract class WizardPage extends org.eclipse.jface.wizard.WizardPage
{
    protected WizardPage(String pageName)
    {
        super(pageName);
    }

    @Override
    public void createControl(Composite parent)
    {
        createPageControl(parent);
    }

    public abstract void createPageControl(Composite parent);
}
