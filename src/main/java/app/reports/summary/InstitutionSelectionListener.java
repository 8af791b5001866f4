/*
 * Handles a pick in the institution combo: looks up the chosen catalog entry, logs its name and
 * URL, copies it into the advanced fields and then reruns updatePageState.
 */
package app.reports.summary;

import net.sf.ofx4j.client.FinancialInstitutionData;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

// Fill the Fields with data from the selected institution
class InstitutionSelectionListener extends SelectionAdapter
{
    final OfxLoginPage page;

    InstitutionSelectionListener(OfxLoginPage page)
    {
        this.page = page;
    }


    @Override
    public void widgetSelected(SelectionEvent event)
    {
        // Fill
        FinancialInstitutionData data = page.getSelectedInstitution();
        OfxLoginPage.LOG.info("FID={};{}", data.getName(), data.getOFXURL());
        // populateFields returns early when the advanced section is absent.
        page.populateFields(data);
        page.updatePageState();
    }

}
