package app.reports.summary;

import org.eclipse.swt.program.Program;

/**
 * Opens web pages in the system's browser.
 */
public class Browser {

    /**
     * Opens the page at url; with no url there is nothing to open.
     */
    public static void open(String url) {
        if (url != null) {
            Program.launch(url);
        }
    }
}
