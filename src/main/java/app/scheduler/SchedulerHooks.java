package app.scheduler;

import java.util.concurrent.Callable;

import concurrency.TaskScheduler;

import errors.ErrorHelper;

import functions.ThrowingFunction;

/**
 * Function: 调度器钩子
 */

public final class SchedulerHooks {

    /**
     * Volatile, so a hook set on any thread is seen by later calls on other threads.
     */
    public static volatile ThrowingFunction<Callable<TaskScheduler>, TaskScheduler> callableHook;

    public static volatile ThrowingFunction<TaskScheduler, TaskScheduler> schedulerHook;

    public SchedulerHooks() {
    }

    public static TaskScheduler onScheduler(TaskScheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        } else {
            // The hook is read once into a local so that a concurrent reset to null between the
            // check and the call cannot cause a null call.
            ThrowingFunction<TaskScheduler, TaskScheduler> f = schedulerHook;
            return f == null ? scheduler : (TaskScheduler) applyHook(f, scheduler);
        }
    }

    public static TaskScheduler createScheduler(Callable<TaskScheduler> schedulerCallable) {
        if (schedulerCallable == null) {
            throw new NullPointerException("scheduler == null");
        } else {
            ThrowingFunction<Callable<TaskScheduler>, TaskScheduler> f = callableHook;
            return f == null ? callCallable(schedulerCallable) : applyCallableHook(f, schedulerCallable);
        }
    }


    /**
     * A null result throws inside the try, so it too goes through ErrorHelper.rethrow.
     */
    public static TaskScheduler callCallable(Callable<TaskScheduler> scheduler) {
        try {
            TaskScheduler s = scheduler.call();
            if (s == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            } else {
                return s;
            }
        } catch (Throwable e) {
            // The throw below satisfies the compiler, and it raises a NullPointerException if
            // reached.
            ErrorHelper.rethrow(e);
            // only reached if rethrow returns
            throw null;
        }
    }

    public static TaskScheduler applyCallableHook(ThrowingFunction<Callable<TaskScheduler>, TaskScheduler> handler, Callable<TaskScheduler> schedulerCallable) {
        // A hook may not return null; a null result becomes a NullPointerException.
        TaskScheduler s = (TaskScheduler) applyHook(handler, schedulerCallable);
        if (s == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        } else {
            return s;
        }
    }

    public static <T, R> R applyHook(ThrowingFunction<T, R> handler, T param) {
        try {
            return handler.apply(param);
        } catch (Throwable e) {
            ErrorHelper.rethrow(e);
            // only reached if rethrow returns
            throw null;
        }
    }
}
