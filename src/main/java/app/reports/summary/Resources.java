package app.reports.summary;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * Fonts and images shared by the report and import screens. The fonts are made once per display
 * from its system font and freed when the display goes; the images are SWT's system images.
 */
public class Resources {

    private static Font headerFont;
    private static Font boldFont;
    private static Image helpSmallIcon;

    public static Font getHeaderFont() {
        if (headerFont == null || headerFont.isDisposed()) {
            headerFont = deriveFont(4, SWT.BOLD);
        }
        return headerFont;
    }

    public static Font getBoldFont() {
        if (boldFont == null || boldFont.isDisposed()) {
            boldFont = deriveFont(0, SWT.BOLD);
        }
        return boldFont;
    }

    /**
     * helpSmallIcon is the system's question icon at 16 pixels, infoIcon its information icon; any other
     * name has no image.
     */
    public static Image getImage(String name) {
        Display display = Display.getDefault();
        switch (name) {
        case "helpSmallIcon":
            if (helpSmallIcon == null || helpSmallIcon.isDisposed()) {
                helpSmallIcon = new Image(display, display.getSystemImage(SWT.ICON_QUESTION).getImageData().scaledTo(16, 16));
                display.disposeExec(helpSmallIcon::dispose);
            }
            return helpSmallIcon;
        case "infoIcon":
            return display.getSystemImage(SWT.ICON_INFORMATION);
        default:
            return null;
        }
    }

    private static Font deriveFont(int extraHeight, int style) {
        Display display = Display.getDefault();
        FontData[] data = display.getSystemFont().getFontData();
        for (FontData fontData : data) {
            fontData.setHeight(fontData.getHeight() + extraHeight);
            fontData.setStyle(style);
        }
        Font font = new Font(display, data);
        display.disposeExec(font::dispose);
        return font;
    }
}
