/*
 * Fixed colours of the PDF tables as AWT RGB values; background and foreground are read through
 * accessors, while RULE, used for ruled lines, is read directly within the package.
 */
package app.reports.summary;

import java.awt.Color;

/**
 * The colours of the PDF tables.
 */
public class PdfColors {

    private static final Color BACKGROUND = new Color(0xEE, 0xF2, 0xF6);
    private static final Color FOREGROUND = Color.BLACK;
    static final Color RULE = Color.GRAY;

    public static Color background() {
        return BACKGROUND;
    }

    public static Color foreground() {
        return FOREGROUND;
    }
}
