package app.reports.summary;

import org.eclipse.jface.wizard.IWizard;

/**
 * The wizard behind a BaseWizardPage, as the page sees it.
 */
public interface WizardModel extends IWizard
{
}
