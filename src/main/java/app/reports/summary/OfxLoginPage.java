/*
 * Builds the OFX import wizard's login form and keeps a shared OfxImporter in step with it. The
 * small listener classes in this package call back into the page: text edits, institution picks
 * and date changes rerun updatePageState, which copies the selected institution, account number,
 * username and password into the importer and marks the page complete once both credentials are
 * long enough. On a page change, runImport calls saveFields to store the advanced settings and
 * then runs ProfileReadTask in the wizard container, which reads account profiles or connects
 * depending on the importer's mode. Advanced widgets exist only when the sme.allow.ofx.advanced
 * system property is true, so populateFields and saveFields first check fiIdText for null.
 */
package app.reports.summary;

import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import net.sf.ofx4j.client.FinancialInstitutionData;

import org.eclipse.jface.dialogs.PageChangingEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Text;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.norlanix.base.DateUtil;

/**
 * Login page of the OFX import wizard.
 */
public class OfxLoginPage extends BaseWizardPage
{
    /**
     * Package-visible so InstitutionSelectionListener can log through the page's logger.
     */
    static final Logger LOG = LoggerFactory.getLogger(OfxLoginPage.class);

    /**
     * Shared state for the whole login step: the listeners, ProfileReadTask and the button
     * handlers all read or write it through this field.
     */
    OfxImporter importer;

    // Basic group
    private Combo  institutionCombo;
    private Text actNumberText;
    private Text usernameText;
    private Text passwordText;

    // Advanced group
    private DateTime startDatePicker;
    private DateTime startTimePicker;
    private DateTime endDatePicker;
    private DateTime endTimePicker;
    /**
     * The advanced fields and pickers stay null unless createAdvancedSettings ran; populateFields
     * and saveFields test fiIdText alone to decide that.
     */
    private Text fiIdText;
    private Text fiOrgText;
    private Text fiUrlText;
    private Text brokerIdText;
    private Text appIdText;
    private Text appVerText;
    private Text ofxVerText;

    private Button readProfileButton;
    private Button readAccountsButton;

    /**
     * The page starts incomplete; only updatePageState marks it complete, after an institution is
     * selected and both credentials pass their length checks.
     */
    public OfxLoginPage(OfxImporter importer)
    {
        super("ofxImportLoginPage");
        setTitle(Messages.get("import.ofx.page.login.title"));
        setDescription(Messages.get("import.ofx.page.login.message"));
        setPageComplete(false);

        this.importer = importer;
    }

    @Override
    public void createPageControl(Composite parent)
    {
        Composite pageComposite = new Composite(parent, SWT.NULL);
        setControl(pageComposite);
        pageComposite.setLayout(new GridLayout(1, false));

        // Inner two-column grid centered in the page, labels on the left and inputs on the right;
        // rows with a single widget get an empty Label in the first column.
        Composite me = new Composite(pageComposite, SWT.NONE);
        me.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
        me.setLayout(new GridLayout(2, false));

        // Minimum width in pixels shared by the account number, username and password fields.
        int minWidth = 250;

        Label label;

        GridData data;


        // Institution
        label = new Label(me, SWT.NULL);
        label.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        label.setText(Messages.get("import.ofx.page.login.institution"));
        institutionCombo = new Combo(me, SWT.READ_ONLY);
        institutionCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        // The combo has no items yet because loadInstitutions runs at the end of this method, so
        // this selects nothing and the selection index stays -1 until the user chooses an entry.
        institutionCombo.select(0);
        institutionCombo.addSelectionListener(new InstitutionSelectionListener(this));

        // Help
        new Label(me, SWT.NULL);
        Link link = new Link(me, SWT.NO_FOCUS);
        link.setText(Messages.get("import.ofx.page.login.institution.missing"));
        link.addSelectionListener(new MissingInstitutionListener(this));


        // Account number
        label = new Label(me, SWT.NULL);
        label.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        label.setBounds(0, 0, 59, 14);
        label.setText(Messages.get("import.ofx.page.login.actnumber"));
        actNumberText = new Text(me, SWT.BORDER);
        data = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        data.minimumWidth = minWidth;
        actNumberText.setLayoutData(data);
        // Each keystroke reruns updatePageState, so once an institution is selected the importer's
        // account number follows the trimmed text.
        actNumberText.addModifyListener(new ActNumberModifyListener(this));

        // Help
        new Label(me, SWT.NULL);
        Label helpLabel = new Label(me, SWT.NULL);
        helpLabel.setText(Messages.get("import.ofx.page.login.actnumber.info"));

        // Spacer
        new Label(me, SWT.NULL);
        new Label(me, SWT.NULL);


        // Username
        label = new Label(me, SWT.NULL);
        label.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        label.setBounds(0, 0, 59, 14);
        label.setText(Messages.get("import.ofx.page.login.username"));
        usernameText = new Text(me, SWT.BORDER);
        data = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        data.minimumWidth = minWidth;
        usernameText.setLayoutData(data);
        usernameText.addModifyListener(new UsernameModifyListener(this));


        // Password
        label = new Label(me, SWT.NULL);
        label.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        label.setBounds(0, 0, 59, 14);
        label.setText(Messages.get("import.ofx.page.login.password"));
        // SWT.PASSWORD masks the typed characters; updatePageState still reads the full text.
        passwordText = new Text(me, SWT.BORDER | SWT.PASSWORD);
        data = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        data.minimumWidth = minWidth;
        passwordText.setLayoutData(data);
        passwordText.addModifyListener(new PasswordModifyListener(this));


        // Advanced Settings
        if (Boolean.getBoolean("sme.allow.ofx.advanced"))
        {
            // The parent given to createPageControl, rather than me, goes to the expansion
            // listener so opening the section re-lays out the whole page area.
            createAdvancedSettings(parent, me);
        }


        // "IMPORTANT" group
        Group impGroup = new Group(pageComposite, SWT.NONE);
        impGroup.setLayout(new GridLayout(2, false));
        impGroup.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, false, 1, 1));
        impGroup.setText(Messages.get("import.ofx.page.login.important"));
        impGroup.setFont(Resources.getBoldFont());

        label = new Label(impGroup, SWT.NULL);
        label.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        label.setImage(Resources.getImage("infoIcon"));
        Label impLabel = new Label(impGroup, SWT.NULL);
        impLabel.setText(Messages.get("import.ofx.page.login.important.title"));
        impLabel.setFont(Resources.getBoldFont());

        Label textLabel = new Label(impGroup, SWT.WRAP);
        data = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
        // With SWT.WRAP, the width hint of 400 makes the message wrap at that width instead of
        // widening the dialog to one long line.
        data.widthHint = 400;
        textLabel.setLayoutData(data);
        textLabel.setText(Messages.get("import.ofx.page.login.important.message"));


        // Set the tab-list
        Control[] tabList = new Control[] { institutionCombo, actNumberText, usernameText, passwordText };
        me.setTabList(tabList);

        // Set the focus
        actNumberText.forceFocus();

        // Load
        loadInstitutions();
        updatePageState();
    }

    /**
     * Adds an ExpandableSection in the second column of me; its client holds the start and end
     * date/time pickers, seven institution text fields and the Read Brokerage Profile and Read
     * Accounts buttons.
     */
    private void createAdvancedSettings(Composite parent, Composite me)
    {
        new Label(me, SWT.NULL); // spacer


        // Advanced Section
        ExpandableSection section = new ExpandableSection(me, SWT.NULL);
        section.setText("Advanced OFX Settings");
        section.addExpansionListener(new AdvancedPanelExpandListener(this, parent));
        section.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, true, false, 1, 1));

        // Expansion
        Composite advanced = new Composite(section, SWT.NULL);
        advanced.setLayout(new GridLayout(2, false));
        section.setClient(advanced);

        Label label;


        // Start Date
        label = new Label(advanced, SWT.NULL);
        label.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        label.setText("Start");
        // A margin-free inner grid puts the date and time pickers side by side in one cell of the
        // two-column layout.
        Composite startC = new Composite(advanced, SWT.NONE);
        GridLayout startL = new GridLayout(2, false);
        startL.marginWidth = 0;
        startL.marginHeight = 0;
        startC.setLayout(startL);
        startC.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        startDatePicker = new DateTime(startC,  SWT.BORDER | SWT.DATE | SWT.DROP_DOWN);
        // The date and time listeners only rerun updatePageState; the picked values are read just
        // in saveFields.
        startDatePicker.addSelectionListener(new StartDateSelectionListener(this));
        startTimePicker = new DateTime(startC, SWT.BORDER | SWT.TIME);
        startTimePicker.addSelectionListener(new StartTimeSelectionListener(this));


        // End Date
        label = new Label(advanced, SWT.NULL);
        label.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        label.setText("End");
        Composite endC = new Composite(advanced, SWT.NONE);
        GridLayout endL = new GridLayout(2, false);
        endL.marginWidth = 0;
        endL.marginHeight = 0;
        endC.setLayout(endL);
        endC.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        endDatePicker = new DateTime(endC,  SWT.BORDER | SWT.DATE | SWT.DROP_DOWN);
        endDatePicker.addSelectionListener(new EndDateSelectionListener(this));
        endTimePicker = new DateTime(endC, SWT.BORDER | SWT.TIME);
        endTimePicker.addSelectionListener(new EndTimeSelectionListener(this));


        // Fi Id
        label = new Label(advanced, SWT.NULL);
        label.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        label.setText("FI Id");
        // The FI text fields have no listeners: populateFields writes them and saveFields reads
        // them back.
        fiIdText = new Text(advanced, SWT.BORDER);
        fiIdText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

        // Fi org
        label = new Label(advanced, SWT.NULL);
        label.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        label.setText("FI Org");
        fiOrgText = new Text(advanced, SWT.BORDER);
        fiOrgText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

        // Fi url
        label = new Label(advanced, SWT.NULL);
        label.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        label.setText("FI Url");
        fiUrlText = new Text(advanced, SWT.BORDER);
        fiUrlText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

        // Broker Id
        label = new Label(advanced, SWT.NULL);
        label.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        label.setText("BrokerId");
        brokerIdText = new Text(advanced, SWT.BORDER);
        brokerIdText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

        // App Id
        label = new Label(advanced, SWT.NULL);
        label.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        label.setText("App Id");
        appIdText = new Text(advanced, SWT.BORDER);
        appIdText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

        // App Ver
        label = new Label(advanced, SWT.NULL);
        label.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        label.setText("App Ver");
        appVerText = new Text(advanced, SWT.BORDER);
        appVerText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

        // OFX Ver
        label = new Label(advanced, SWT.NULL);
        label.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        label.setText("OFX Ver");
        ofxVerText = new Text(advanced, SWT.BORDER);
        ofxVerText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));


        // Some buttons at the bottom
        Composite buttonComposite = new Composite(advanced, SWT.NULL);
        GridLayout buttonLayout = new GridLayout(2, false);
        buttonLayout.marginWidth = 0;
        buttonLayout.marginHeight = 0;
        buttonComposite.setLayout(buttonLayout);
        buttonComposite.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 2, 1));

        // Read Profile
        readProfileButton = new Button(buttonComposite, SWT.NULL);
        readProfileButton.setBounds(0, 0, 74, 25);
        readProfileButton.setText("Read Brokerage Profile");
        // Both buttons call the server on the UI thread through readBrokerageProfile and
        // readAccounts, not through the wizard container.
        readProfileButton.addSelectionListener(new ReadProfileListener(this));

        // Read Accounts
        readAccountsButton= new Button(buttonComposite, SWT.NULL);
        readAccountsButton.setText("Read Accounts");
        readAccountsButton.addSelectionListener(new ReadAccountsListener(this));

    }

    @Override
    public WizardPage getNextPage() {
        // The Profile page is used while reading profiles. Connect uses
        // the Accounts page
        if (importer.isProfileMode()) {
            return getWizard().profilePage;
        }

        return getWizard().accountsPage;
    }

    /**
     * Uses super.getModel() because getModel below delegates back to this method; calling the
     * override here would recurse without end. A model that isn't an OfxWizard fails with
     * ClassCastException.
     */
    public OfxWizard getWizard()
    {
        return (OfxWizard) super.getModel();
    }


    /**
     * Only clears the proceedable flag; updatePageState sets it again from the account list on the
     * next edit.
     */
    @Override
    protected void onPageLeave(PageChangingEvent event)
    {
        // Mark Not proceedable while in process
        importer.setProceedable(false);
    }

    @Override
    protected void onPageEnter(PageChangingEvent event)
    {
    }

    /**
     * saveFields must come first so the task sees the current advanced settings. Any failure below
     * sets the page incomplete and clears event.doit.
     */
    @Override
    protected void runImport(PageChangingEvent event)
    {
        // Store
        saveFields();

        try
        {
            // The arguments ask for a forked, non-cancelable run, so the task works off the UI
            // thread while the container shows its progress monitor.
            getContainer().run(true, false, new ProfileReadTask(this, event));
        }
        catch (InvocationTargetException e)
        {
            // Show if desired
            if (e.getMessage() != null) {
                // An exception with no message is neither logged nor shown. Only the page state
                // and event.doit change.
                LOG.error("Invocation:" + e.getMessage(), e);
                setErrorMessage(e.getMessage());
            }

            // Problem
            setPageComplete(false);
            // Clearing doit vetoes the page change, so the wizard stays on the login page with any
            // error message shown.
            event.doit = false;
        }
        catch (InterruptedException e)
        {
            LOG.error("Interupted:" + e.getMessage(), e);

            // Problem
            setPageComplete(false);
            setErrorMessage(e.getMessage());
            event.doit = false;
        }
        catch (Throwable t)
        {
            // Any other failure, runtime errors included, gets the same handling but is always
            // logged, even when its message is null.
            LOG.error("Throwable:" + t.getMessage(), t);

            // Problem
            setPageComplete(false);
            setErrorMessage(t.getMessage());
            event.doit = false;
        }
    }



    //====================================================

    protected void populateFields(FinancialInstitutionData data)
    {
        // Without the advanced section there is nothing to fill, and the pickers below would be
        // null.
        if (fiIdText == null)
        {
            return; // Not being used
        }


        fiIdText.setText(data.getFinancialInstitutionId());
        fiOrgText.setText(data.getOrganization());
        fiUrlText.setText(data.getOFXURL().toString());
        brokerIdText.setText(data.getBrokerId());

        // The catalog entries must be OfxInstitutionData for these casts; another
        // FinancialInstitutionData type fails with ClassCastException.
        appIdText.setText(((OfxInstitutionData) data).getAppId());
        appVerText.setText(((OfxInstitutionData) data).getAppVer());
        ofxVerText.setText(((OfxInstitutionData) data).getOfxVer());

        // The start date defaults to today minus one day and the end date to today plus one day,
        // both at midnight, so the range takes in today. saveFields drops dates after today's
        // month, leaving that end of the range open.
        DateTimeSupport.setDate(new SmeDate().subtractDays(1), startDatePicker);
        startTimePicker.setTime(0, 0, 0);

        DateTimeSupport.setDate(new SmeDate().addDays(1), endDatePicker);
        endTimePicker.setTime(0, 0, 0);
    }

    /**
     * Called before each server call from this page (runImport, readBrokerageProfile,
     * readAccounts). It builds an OfxInstitutionData from the importer's login data overwritten
     * with the trimmed advanced texts, then sets the date range and the saved flag.
     */
    protected void saveFields()
    {
        if (fiIdText == null)
        {
            return; // Not being used
        }

        OfxInstitutionData data = ((OfxInstitutionData) importer.getLoginData()).copy();
        data.setFinancialInstitutionId(fiIdText.getText().trim());
        data.setOrganization(fiOrgText.getText().trim());
        try
        {
            data.setOFXURL(new URL(fiUrlText.getText().trim()));
        }
        catch (MalformedURLException e)
        {
            // A bad URL is only logged; the remaining fields, dates and the saved flag are still
            // stored.
            LOG.error("Could not create URL from: '{}'", fiUrlText.getText().trim());
        }

        data.setBrokerId(brokerIdText.getText().trim());

        data.setAppId(appIdText.getText().trim());
        data.setAppVer(appVerText.getText().trim());
        data.setOfxVer(ofxVerText.getText().trim());

        importer.setInstitutionData(data);

        // Start date
        SmeDate startDate = DateTimeSupport.getDate(startDatePicker);
        // A start date that DateUtil.isOnOrBefore accepts against the current SmeDate is combined
        // with the time picker, milliseconds zero; any other date gives a null start.
        if (DateUtil.isOnOrBefore(startDate, new SmeDate()))
        {
            importer.setStartDate(startDate.atTime(startTimePicker.getHours(), startTimePicker.getMinutes(), startTimePicker.getSeconds(), 0).toDate());
        }
        else {
            importer.setStartDate(null);
        }

        // End date
        SmeDate endDate = DateTimeSupport.getDate(endDatePicker);
        // Same rule for the end date; a null end leaves that end of the range unset in the
        // importer.
        if (DateUtil.isOnOrBefore(endDate, new SmeDate()))
        {
            importer.setEndDate(endDate.atTime(endTimePicker.getHours(), endTimePicker.getMinutes(), endTimePicker.getSeconds(), 0).toDate());
        }
        else {
            importer.setEndDate(null);
        }

        // Mark saved
        importer.setSaved(true);
    }

    /**
     * Adds names in catalog order; getSelectedInstitution relies on combo index i matching list
     * index i, so it must run once and before any selection.
     */
    protected void loadInstitutions() {
        for (FinancialInstitutionData data : importer.getCatalog().getInstitutionDataList()) {
            institutionCombo.add(data.getName());
        }
    }

    protected FinancialInstitutionData getSelectedInstitution() {
        int index = institutionCombo.getSelectionIndex();
        // With no selection the index is -1 and List.get throws IndexOutOfBoundsException, which
        // is why updatePageState checks the index before calling this.
        return importer.getCatalog().getInstitutionDataList().get(index);
    }

    /**
     * Update the page state.
     */
    protected void updatePageState() {

        // Bail if nothing is selected
        if (institutionCombo.getSelectionIndex() < 0) {
            return; // do nothing
        }

        // The institution and account number are stored before the credential checks, so they
        // reach the importer even while the page is incomplete.
        importer.setInstitution(getSelectedInstitution());
        importer.setActNumber(actNumberText.getText().trim());


        // Proceedable only while no accounts are stored; once readAccountProfiles fills the list,
        // later edits clear the flag.
        if (importer.getAccounts().isEmpty()) {
            importer.setProceedable(true);
        }
        else {
            importer.setProceedable(false);
        }


        // require username
        if (usernameText.getText().trim().length() < 2) {
            // Example: " a " trims to "a" of length 1 and returns here, so neither username,
            // password nor completion is stored.
            return; // do nothing
        }
        importer.setUsername(usernameText.getText().trim());


        // require password
        if (passwordText.getText().trim().length() < 2) {
            return; // do nothing
        }
        importer.setPassword(passwordText.getText().trim());


        // Reached only when both trimmed credentials have at least two characters.
        setPageComplete(true);
    }

    /**
     * Connect and Read the accounts.
     */
    protected boolean connectBrokerage() throws BrokerageException
    {
        // Send to wizard ... and connect
        BrokerageProfile profile = getWizard().connect(importer.getAccounts());
        // Runs inside ProfileReadTask off the UI thread; a BrokerageException from connect skips
        // setProfile and is wrapped by the task. The result is always true.
        importer.setProfile(profile);
        return true;
    }

    /**
     * Read profile for current login.
     */
    protected void readBrokerageProfile()
    {
        // Store
        saveFields();

        OfxImportService server = importer.getService();
        // A null result means the read failed and picks the failure dialog; any other string is
        // shown after the success line.
        String result = server.readProfile(importer);

        // Show
        if (result != null) {
            new MessageDialog(getShell(), SWT.ICON_INFORMATION, new String[] { "Successfully read info from brokerage.", result}).open();
        }
        else {
            new MessageDialog(getShell(), SWT.ICON_INFORMATION,  "Could not read info from brokerage. See log file.").open();
        }
    }

    /**
     * Read Account info for current login.
     */
    protected void readAccounts()
    {
        // Store
        saveFields();

        OfxImportService server = importer.getService();
        List<AccountInfo> infoList = server.readAccounts(importer);

        // The first line names the account number wrapped in <b> tags; each account then adds one
        // comma-separated line of six fields in the order below.
        ArrayList<String> lines = new ArrayList<String>();
        lines.add("<b>Found accounts for: " + importer.getActNumber() + "</b>");
        for (AccountInfo info : infoList)
        {
            LOG.debug("Found Account: {}", info);
            lines.add(info.getAccountId()
                + ","  + info.getAccountType()
                + ","  + info.getCurrency()
                + ","  + info.getBrokerId()
                + ","  + info.getAccountNumber()
                + ","  + info.getDescription());

        }

        new MessageDialog(getShell(), SWT.ICON_INFORMATION, lines).open();
    }

    /**
     * Read and store the account profiles for current login.
     */
    protected void readAccountProfiles(PageChangingEvent event) throws InvocationTargetException
    {
        // Runs inside ProfileReadTask in profile mode. The list is stored even when empty; an
        // empty list then raises an InvocationTargetException with no target and a localized
        // message, which runImport shows and uses to veto the page change.
        LOG.debug("read account profiles");

        // Query Wizard
        List<AccountInfo> list = importer.getService().readAccounts(importer);
        importer.setAccounts(list);
        if (list.isEmpty())
        {
            throw new InvocationTargetException(null, Messages.get("import.ofx.page.login.noaccounts"));
        }
    }

    /**
     * Returns the same object as getWizard, typed as the base WizardModel.
     */
    @Override
    public WizardModel getModel() {
        return getWizard();
    }
}
