/*
 * Lets RxJava schedulers be replaced through two optional global handlers: one maps an existing
 * Scheduler, and the other builds the initial Scheduler from a Callable. With no handler
 * installed, the input is returned as is or the Callable is called directly. Every thrown
 * exception goes through Exceptions.propagate, which rethrows unchecked exceptions and wraps
 * checked ones in a RuntimeException.
 */
package app.rx.hooks;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;

public final class SchedulerHooks {
  public static volatile Function<Scheduler, Scheduler> schedulerHandler;
  public static volatile Function<Callable<Scheduler>, Scheduler> initSchedulerHandler;

  public static Scheduler applySchedulerHook (Scheduler scheduler) {
    if (scheduler == null) {
      throw new NullPointerException("scheduler == null");
    }
    // Reading the volatile field once keeps the null check and the call on the same handler, even
    // if another thread changes it in between.
    Function<Scheduler, Scheduler> f = schedulerHandler;
    if (f == null)
      return scheduler;
    return applyFunction(f, scheduler);
  }

  public static Scheduler initScheduler (Callable<Scheduler> scheduler) {
    if (scheduler == null) {
      throw new NullPointerException("scheduler == null");
    }
    Function<Callable<Scheduler>, Scheduler> f = initSchedulerHandler;
    if (f == null) {
      return callScheduler(scheduler);
    }
    // The handler receives the Callable itself and decides whether and when to call it.
    return applyInitHook(f, scheduler);
  }

  public static Scheduler applyInitHook (Function<Callable<Scheduler>, Scheduler> f, Callable<Scheduler> scheduler) {
    Scheduler schedulerCallResult = applyFunction(f, scheduler);

    if (schedulerCallResult == null) {
      throw new NullPointerException("Scheduler Callable returned null");
    }

    return schedulerCallResult;
  }

  public static Scheduler callScheduler (Callable<Scheduler> scheduler) {
    try {
      Scheduler schedulerCallResult = scheduler.call();

      if (schedulerCallResult == null) {
        throw new NullPointerException("Scheduler Callable returned null");
      }

      return schedulerCallResult;
    }
    catch (Throwable ex) {
      throw Exceptions.propagate(ex);
    }
  }

  public static <T, R> R applyFunction (Function<T, R> f, T t) {
    try {
      return f.apply(t);
    }
    catch (Throwable ex) {
      throw Exceptions.propagate(ex);
    }
  }
}
