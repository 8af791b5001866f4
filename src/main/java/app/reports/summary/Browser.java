package app.reports.summary;

import org.eclipse.swt.program.Program;

/**
 * Opens web pages in the system's browser.
 */
public class Browser {

    /**
     * Opens the page at url; with no url there is nothing to open. Returns whether a browser was
     * started.
     */
    public static boolean open(String url) {
        return url != null && Program.launch(url);
    }
}
