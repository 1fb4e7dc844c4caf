/*
 * Base for zip tasks that run either on the calling thread or on a supplied executor, with
 * progress tracked on a shared ProgressMonitor. start resets the monitor and marks it busy. A
 * foreground run then calls executeTask directly, so failures reach the caller. A background run
 * first sets the total work, then submits the task, swallows its ZipException and shuts the
 * executor down. Subclasses provide the work, the task type and the total-work measure, and
 * TaskConfig carries the three settings.
 */
package zip.task;

import net.lingala.zip4j.progress.ProgressMonitor;

import java.io.IOException;
import java.util.concurrent.ExecutorService;

import net.lingala.zip4j.exception.ZipException;

public abstract class AsyncZipTask2<T> {

    /**
     * The same monitor is read by start, executeTask and checkCancelled, so its state shows the
     * current or last run.
     */
    public final ProgressMonitor progressMonitor;
    public final boolean runInBackground;
    public final ExecutorService executorService;

    public AsyncZipTask2(TaskConfig builder) {
        progressMonitor = TaskConfig.getProgressMonitor(builder);
        runInBackground = TaskConfig.isRunInBackground(builder);
        executorService = TaskConfig.getExecutorService(builder);
    }

    public abstract void doExecute(T task, ProgressMonitor progressMonitor) throws IOException;

    public abstract ProgressMonitor.Task getTaskType();

    public abstract long calculateTotalWork(T task) throws ZipException;

    /**
     * If cancel-all was requested, this records CANCELLED, returns the monitor to READY and aborts
     * with a TASK_CANCELLED_EXCEPTION.
     */
    public void checkCancelled() throws ZipException {
        if (progressMonitor.isCancelAllTasks()) {
            progressMonitor.setResult(ProgressMonitor.Result.CANCELLED);
            progressMonitor.setState(ProgressMonitor.State.READY);
            throw new ZipException("Task cancelled", ZipException.Type.TASK_CANCELLED_EXCEPTION);
        }
    }

    public void start(T task) throws ZipException {

        // The busy check applies only to background runs; a foreground start resets the monitor
        // even while it is busy.
        if (runInBackground && ProgressMonitor.State.BUSY.equals(progressMonitor.getState())) {
            throw new ZipException("invalid operation - Zip4j is in busy state");
        }

        prepareMonitor();

        if (runInBackground) {
            // The total is computed on the calling thread before anything is queued.
            long totalWork = calculateTotalWork(task);
            progressMonitor.setTotalWork(totalWork);
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Failures here are not rethrown; the outcome is visible only on the
                        // monitor, where executeTask records it.
                        runTask(task, getProgressMonitor());
                    } catch (ZipException e) {
                        // Ignore
                    } finally {
                        // The executor is shut down after this one task, so a TaskConfig's
                        // executor serves a single background run.
                        getExecutorService().shutdown();
                    }
                }
            });
        } else {
            executeTask(task, progressMonitor);
        }
    }

    private ProgressMonitor getProgressMonitor() {
        return progressMonitor;
    }

    /**
     * fullReset clears the previous run's result before BUSY and the task type are set.
     */
    public final void prepareMonitor() {
        progressMonitor.fullReset();
        progressMonitor.setState(ProgressMonitor.State.BUSY);
        progressMonitor.setCurrentTask(getTaskType());
    }

    private void runTask(T task, ProgressMonitor progressMonitor) throws ZipException {
        executeTask(task, progressMonitor);
    }

    /**
     * On success the monitor is ended normally. On failure it is ended with the exception, which
     * is then rethrown, and non-zip exceptions are wrapped in ZipException.
     */
    public final void executeTask(T task, ProgressMonitor progressMonitor) throws ZipException {
        try {
            doExecute(task, progressMonitor);
            progressMonitor.endProgressMonitor();
        } catch (ZipException e) {
            progressMonitor.endProgressMonitor(e);
            throw e;
        } catch (Exception e) {
            progressMonitor.endProgressMonitor(e);
            throw new ZipException(e);
        }
    }

    private ExecutorService getExecutorService() {
        return executorService;
    }

    /**
     * Immutable holder for the executor, the background flag and the monitor, read by the
     * AsyncZipTask2 constructor through the static getters.
     */
    public static class TaskConfig {
        public final ExecutorService executorService;
        public final boolean runInBackground;
        public final ProgressMonitor progressMonitor;

        public TaskConfig(ExecutorService executorService, boolean runInBackground,
                          ProgressMonitor progressMonitor) {
            this.executorService = executorService;
            this.runInBackground = runInBackground;
            this.progressMonitor = progressMonitor;
        }

        public static ProgressMonitor getProgressMonitor(TaskConfig builder) {
            return builder.progressMonitor;
        }

        public static boolean isRunInBackground(TaskConfig builder) {
            return builder.runInBackground;
        }

        public static ExecutorService getExecutorService(TaskConfig builder) {
            return builder.executorService;
        }

    }

}
