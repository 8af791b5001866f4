package app.reports.summary;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * The English texts of the reports and the OFX import, read from messages.properties beside this
 * class.
 */
public class Messages {

    private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("app.reports.summary.messages");

    public static String get(String key) {
        return BUNDLE.getString(key);
    }

    /**
     * Fills the {0}, {1}, ... placeholders of the text under key with the given values.
     */
    public static String format(String key, String[] values) {
        return MessageFormat.format(get(key), (Object[]) values);
    }
}
