/*
 * Wheel listener that moves the controller's scrolled composite by the event's notch count,
 * adjusting only the vertical origin.
 */
package app.reports.summary;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * Scrolls the summary view by ten pixels per mouse wheel notch.
 */
class ScrollWheelListener implements Listener {
    final SummaryController owner;

    ScrollWheelListener(SummaryController summaryController) {
        this.owner = summaryController;
    }

    @Override
    public void handleEvent(Event e) {

        int currentVelocity = 10;

        Point origin = owner.scrolledComposite.getOrigin();
        // Example: a count of 3 lowers origin.y by 30 pixels, moving the view toward the top. A
        // negative count raises y and scrolls down.
        origin.y -= (e.count * currentVelocity);
        owner.scrolledComposite.setOrigin(origin);

    }
}
