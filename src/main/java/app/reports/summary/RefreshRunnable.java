/*
 * Runnable whose run method asks the SummaryController it was built with to refresh.
 */
package app.reports.summary;

class RefreshRunnable implements Runnable {
    final SummaryController owner;

    RefreshRunnable(SummaryController summaryController) {
        this.owner = summaryController;
    }

    @Override
    public void run() {
        owner.refresh();
    }
}
