package app.rx.hooks;

import errors.ErrorReporter;

import functions.ThrowingFunction;

import java.util.concurrent.Callable;

import reactive.Scheduler;

public final class SchedulerHooks {
  public static volatile ThrowingFunction<Scheduler, Scheduler> schedulerHandler;
  public static volatile ThrowingFunction<Callable<Scheduler>, Scheduler> initSchedulerHandler;

  public static Scheduler applySchedulerHook (Scheduler scheduler) {
    if (scheduler == null) {
      throw new NullPointerException("scheduler == null");
    }
    ThrowingFunction<Scheduler, Scheduler> f = schedulerHandler;
    if (f == null)
      return scheduler;
    return applyFunction(f, scheduler);
  }

  public static Scheduler initScheduler (Callable<Scheduler> scheduler) {
    if (scheduler == null) {
      throw new NullPointerException("scheduler == null");
    }
    ThrowingFunction<Callable<Scheduler>, Scheduler> f = initSchedulerHandler;
    if (f == null) {
      return callScheduler(scheduler);
    }
    return applyInitHook(f, scheduler);
  }

  public static Scheduler applyInitHook (ThrowingFunction<Callable<Scheduler>, Scheduler> f, Callable<Scheduler> scheduler) {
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
      // rethrow does not return
      ErrorReporter.rethrow(ex);
      throw null;
    }
  }

  public static <T, R> R applyFunction (ThrowingFunction<T, R> f, T t) {
    try {
      return f.apply(t);
    }
    catch (Throwable ex) {
      // rethrow does not return
      ErrorReporter.rethrow(ex);
      throw null;
    }
  }
}
