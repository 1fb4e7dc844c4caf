/*
 * Global, replaceable hooks for producing RxJava Schedulers. onScheduler passes an existing
 * scheduler through schedulerHook if one is set and otherwise returns it unchanged.
 * createScheduler either calls the callable directly or hands it to callableHook. Null inputs and
 * null results throw NullPointerException. Any Throwable from a hook or callable goes through
 * Exceptions.propagate, which rethrows unchecked ones as they are and wraps checked ones. The
 * hooks are volatile statics, so an assignment from any thread applies to later calls.
 */
package app.scheduler;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.functions.Function;

/**
 * Function: 调度器钩子
 */

public final class SchedulerHooks {

    public static volatile Function<Callable<Scheduler>, Scheduler> callableHook;

    public static volatile Function<Scheduler, Scheduler> schedulerHook;

    public SchedulerHooks() {
    }

    public static Scheduler onScheduler(Scheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        } else {
            // Copying the volatile field into a local means the null check and the apply use the
            // same hook, even if another thread changes the field in between.
            Function<Scheduler, Scheduler> f = schedulerHook;
            return f == null ? scheduler : (Scheduler) applyHook(f, scheduler);
        }
    }

    public static Scheduler createScheduler(Callable<Scheduler> schedulerCallable) {
        if (schedulerCallable == null) {
            throw new NullPointerException("scheduler == null");
        } else {
            Function<Callable<Scheduler>, Scheduler> f = callableHook;
            // When a callable hook is set, the callable is not invoked here; the hook decides
            // whether and how to call it.
            return f == null ? callCallable(schedulerCallable) : applyCallableHook(f, schedulerCallable);
        }
    }


    /**
     * A null result throws inside the try, so it too goes through Exceptions.propagate.
     */
    public static Scheduler callCallable(Callable<Scheduler> scheduler) {
        try {
            Scheduler s = scheduler.call();
            if (s == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            } else {
                return s;
            }
        } catch (Throwable e) {
            throw Exceptions.propagate(e);
        }
    }

    public static Scheduler applyCallableHook(Function<Callable<Scheduler>, Scheduler> handler, Callable<Scheduler> schedulerCallable) {
        // A hook may return null without throwing, so the result is checked here as well as in
        // callCallable.
        Scheduler s = (Scheduler) applyHook(handler, schedulerCallable);
        if (s == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        } else {
            return s;
        }
    }

    /**
     * Generic wrapper shared by both hook paths. It exists because Function.apply declares
     * Exception, which is converted here into an unchecked throw.
     */
    public static <T, R> R applyHook(Function<T, R> handler, T param) {
        try {
            return handler.apply(param);
        } catch (Throwable e) {
            throw Exceptions.propagate(e);
        }
    }
}
