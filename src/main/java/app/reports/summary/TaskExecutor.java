package app.reports.summary;

/**
 * Runs the fetch tasks of a resource, e.g. on a thread pool (java.util.concurrent executors fit
 * as {@code pool::execute}).
 */
public interface TaskExecutor {

    /**
     * Runs each task in the calling thread.
     */
    TaskExecutor DIRECT = Runnable::run;

    void execute(Runnable task);
}
