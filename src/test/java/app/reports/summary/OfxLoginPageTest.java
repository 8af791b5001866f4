/*
 * Drives the OFX login page inside a non-blocking WizardDialog against an OfxStandIn HTTP server,
 * started once for the class on a free port. A temporary institutions catalog points its one
 * institution's OFX URL at that server, and a system property names the catalog before any test
 * opens the wizard. Each test opens a fresh shell, wizard and dialog through open, which picks the
 * institution and fills in account, username and password. Message dialogs are read and dismissed
 * by a task queued on the display before the button that opens them is pressed.
 */
package app.reports.summary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import ofx.OfxStandIn;

/**
 * The login page as the OFX wizard runs it in a WizardDialog, against the OFX stand-in, which a
 * catalog entry named by sme.ofx.institutions points at.
 */
class OfxLoginPageTest
{
    static HttpServer server;
    Shell shell;
    WizardDialog dialog;
    OfxWizard wizard;

    @BeforeAll
    static void startStandIn() throws Exception
    {
        // Port 0 lets the system choose a free port; the catalog below reads the real port back
        // from the server's address.
        server = OfxStandIn.start(0);
        Path catalog = Files.createTempFile("institutions", ".xml");
        Files.writeString(catalog, "<institutions><institution><id>standin</id><name>Stand-in Brokerage</name>"
            + "<financialInstitutionId>1234</financialInstitutionId><organization>Stand-in</organization>"
            + "<OFXURL>http://localhost:" + server.getAddress().getPort() + "/ofx</OFXURL>"
            + "<brokerId>broker.example</brokerId></institution></institutions>");
        System.setProperty("sme.ofx.institutions", catalog.toString());
        System.setProperty("sme.allow.ofx.advanced", "true");
    }

    @AfterAll
    static void stopStandIn()
    {
        server.stop(0);
    }

    @AfterEach
    void close()
    {
        // The dialog is closed before its parent shell is disposed. A test that calls close itself
        // must then open again, because the AfterEach call closes whatever is current.
        dialog.close();
        shell.dispose();
    }

    private OfxLoginPage open(OfxImporter importer, String actNumber, String username, String password)
    {
        shell = new Shell(Display.getDefault());
        wizard = new OfxWizard(importer);
        dialog = new WizardDialog(shell, wizard);
        // If the dialog blocked on open, open would run the dialog's event loop until it closed,
        // and the test would never get past this line.
        dialog.setBlockOnOpen(false);
        dialog.open();
        OfxLoginPage page = (OfxLoginPage) dialog.getCurrentPage();
        Combo combo = find(page.getControl(), Combo.class).get(0);
        combo.select(combo.indexOf("Stand-in Brokerage"));
        // A programmatic select does not fire Selection in SWT, so the listener is notified by
        // hand to let the page react to the chosen institution.
        combo.notifyListeners(SWT.Selection, null);
        // Text fields are found depth-first and are taken, in that order, as account number,
        // username and password.
        List<Text> texts = find(page.getControl(), Text.class);
        texts.get(0).setText(actNumber);
        texts.get(1).setText(username);
        texts.get(2).setText(password);
        return page;
    }

    /**
     * Depth-first walk that puts a parent before its children, so matches come back in the order
     * each composite holds its children.
     */
    private static <T> List<T> find(Control control, Class<T> type)
    {
        List<T> found = new ArrayList<T>();
        if (type.isInstance(control))
        {
            found.add(type.cast(control));
        }
        if (control instanceof Composite)
        {
            for (Control child : ((Composite) control).getChildren())
            {
                found.addAll(find(child, type));
            }
        }
        return found;
    }

    private Button button(String text)
    {
        // Returns the first button in the dialog shell whose label matches exactly; get throws if
        // there is no such button.
        return find(dialog.getShell(), Button.class).stream().filter(b -> b.getText().equals(text)).findFirst().get();
    }

    /**
     * Presses the button and returns the lines of the MessageDialog it opens, closing it.
     */
    private List<String> pressForMessage(String text)
    {
        Display display = Display.getDefault();
        List<String> lines = new ArrayList<String>();
        // The assertions expect lines to be filled by the time the press returns, so this task is
        // queued first and then run by the event loop that is active during the press. It collects
        // the non-empty label texts of the first open MessageDialog shell and closes that dialog.
        display.asyncExec(new Runnable()
        {
            public void run()
            {
                for (Shell open : display.getShells())
                {
                    if (open.getData() instanceof MessageDialog)
                    {
                        find(open, Label.class).stream().map(Label::getText).filter(t -> !t.isEmpty()).forEach(lines::add);
                        ((MessageDialog) open.getData()).close();
                        return;
                    }
                }
                // No MessageDialog is open yet, so the task queues itself again and keeps polling
                // until one appears.
                display.asyncExec(this);
            }
        });
        button(text).notifyListeners(SWT.Selection, null);
        return lines;
    }

    @Test
    void institutionAccountUsernameAndPasswordCompleteThePage()
    {
        OfxLoginPage page = open(new OfxImporter(true), "1001", "jdoe", "s");
        // With the same institution and account, the password "s" leaves the page incomplete and
        // Next disabled, while "secret" below completes it.
        assertFalse(page.isPageComplete());
        assertFalse(button(IDialogConstants.NEXT_LABEL).isEnabled());

        find(page.getControl(), Text.class).get(2).setText("secret");
        assertTrue(page.isPageComplete());
        assertTrue(button(IDialogConstants.NEXT_LABEL).isEnabled());
    }

    @Test
    void readButtonsShowAccountsAndProfileAndDatesReachTheImporter()
    {
        OfxImporter importer = new OfxImporter(true);
        OfxLoginPage page = open(importer, "", "jdoe", "secret");
        List<DateTime> pickers = find(page.getControl(), DateTime.class);
        LocalDate nextYear = LocalDate.now().plusYears(1);
        // DateTime months are zero-based, hence getMonthValue() - 1. Picker 0 is set a year ahead,
        // and the importer's start date is then expected to be null.
        pickers.get(0).setDate(nextYear.getYear(), nextYear.getMonthValue() - 1, nextYear.getDayOfMonth());
        // Pickers 2 and 3 make up the end date and time: (2020, 2, 14) is 14 March, which matches
        // LocalDateTime.of(2020, 3, 14, 10, 20, 30).
        pickers.get(2).setDate(2020, 2, 14);
        pickers.get(3).setTime(10, 20, 30);

        assertEquals(Arrays.asList("Found accounts for: ",
            "K-1001,INDIVIDUAL,null,broker.example,1001,Individual brokerage",
            "K-1002,JOINT,null,broker.example,1002,Joint brokerage"), pressForMessage("Read Accounts"));
        assertNull(importer.getStartDate());
        assertEquals(Date.from(LocalDateTime.of(2020, 3, 14, 10, 20, 30).atZone(ZoneId.systemDefault()).toInstant()), importer.getEndDate());

        List<String> profile = pressForMessage("Read Brokerage Profile");
        assertEquals("Successfully read info from brokerage.", profile.get(0));
        // The actual text is passed as the failure message, so a mismatch shows what the dialog
        // said.
        assertTrue(profile.get(1).startsWith("Stand-in Brokerage\n1 Market Street\nSpringfield, IL 62701"), profile.get(1));

        find(page.getControl(), Text.class).get(2).setText("wrong");
        // After the password changes to "wrong", the same button yields a single failure line
        // instead of the profile.
        assertEquals(Arrays.asList("Could not read info from brokerage. See log file."), pressForMessage("Read Brokerage Profile"));
    }

    @Test
    void untouchedDatesRunFromYesterdayPastToday()
    {
        OfxImporter importer = new OfxImporter(true);
        // No picker is touched here. saveFields gives midnight yesterday in the system zone as the
        // start, and either no end date or one later than now.
        open(importer, "", "jdoe", "secret").saveFields();
        assertEquals(Date.from(LocalDate.now().minusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant()), importer.getStartDate());
        assertTrue(importer.getEndDate() == null || importer.getEndDate().after(new Date()), String.valueOf(importer.getEndDate()));
    }

    @Test
    void nextReadsAccountProfilesOrConnects()
    {
        OfxImporter profiles = new OfxImporter(true);
        open(profiles, "", "nobody", "nothing");
        // Pressing Next with "nobody" keeps the login page current and shows the noaccounts
        // message as its error.
        button(IDialogConstants.NEXT_LABEL).notifyListeners(SWT.Selection, null);
        assertTrue(dialog.getCurrentPage() instanceof OfxLoginPage);
        assertEquals(Messages.get("import.ofx.page.login.noaccounts"), dialog.getCurrentPage().getErrorMessage());
        close();

        open(profiles, "", "jdoe", "secret");
        button(IDialogConstants.NEXT_LABEL).notifyListeners(SWT.Selection, null);
        // An OfxImporter built with true moves on to the profile page and fills in the two
        // accounts read from the server.
        assertSame(wizard.profilePage, dialog.getCurrentPage());
        assertEquals(2, profiles.getAccounts().size());
        close();

        // An OfxImporter built with false is handed the accounts found above and moves on to the
        // accounts page. In each row there, the fifth value equals the third times the fourth, for
        // example 10 × 190.5 = 1905.0.
        OfxImporter connect = new OfxImporter(false);
        connect.setAccounts(profiles.getAccounts());
        open(connect, "", "jdoe", "secret");
        button(IDialogConstants.NEXT_LABEL).notifyListeners(SWT.Selection, null);
        assertSame(wizard.accountsPage, dialog.getCurrentPage());
        // The list type is spelled out in full because java.util.List is already imported.
        assertEquals(Arrays.asList("1001,AAPL,10.0,190.5,1905.0,USD", "1001,MSFT,5.0,410.25,2051.25,USD", "1002,VTI,20.0,250.0,5000.0,EUR"),
            Arrays.asList(((org.eclipse.swt.widgets.List) wizard.accountsPage.getControl()).getItems()));
    }
}
