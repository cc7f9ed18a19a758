/*
 * Hooks for scheduler creation: initScheduler obtains a scheduler from a Callable, either directly
 * or through initSchedulerHandler, and wrapScheduler passes an existing scheduler through
 * schedulerHandler. Each handler is a volatile static field read once into a local, so a
 * concurrent change can't swap the function partway through a call. When a handler field is null
 * the input is used directly. Failures from handlers or callables come out as unchecked
 * exceptions.
 */
package app.scheduler.hooks;

import java.util.concurrent.Callable;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.functions.Function;

import io.reactivex.Scheduler;

public final class SchedulerPlugins {
    /**
     * Read once per initScheduler call; null means the Callable is invoked directly.
     */
    private static volatile Function<Callable<Scheduler>, Scheduler> initSchedulerHandler;
    private static volatile Function<Scheduler, Scheduler> schedulerHandler;

    static <T, R> R apply(Function<T, R> function, T t) {
        try {
            return function.apply(t);
        } catch (Throwable e) {
            // Any Throwable goes through Exceptions.propagate, so callers never declare checked
            // exceptions.
            throw Exceptions.propagate(e);
        }
    }

    /**
     * A null Scheduler from the handler is rejected with NullPointerException instead of being
     * returned.
     */
    static Scheduler applyRequireNonNull(Function<Callable<Scheduler>, Scheduler> function, Callable<Scheduler> callable) {
        Scheduler scheduler = apply(function, callable);
        if (scheduler == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        } else {
            return scheduler;
        }
    }

    static Scheduler callRequireNonNull(Callable<Scheduler> callable) {
        try {
            Scheduler scheduler = callable.call();
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            } else {
                return scheduler;
            }
        } catch (Throwable e) {
            // The NullPointerException thrown above is also caught here; propagate returns runtime
            // exceptions unchanged and wraps checked ones in RuntimeException.
            throw Exceptions.propagate(e);
        }
    }

    public static Scheduler initScheduler(Callable<Scheduler> scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        } else {
            Function<Callable<Scheduler>, Scheduler> f = initSchedulerHandler;
            return f == null ? callRequireNonNull(scheduler) : applyRequireNonNull(f, scheduler);
        }
    }

    public static Scheduler wrapScheduler(Scheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        } else {
            Function<Scheduler, Scheduler> f = schedulerHandler;
            // Without a handler the same instance is returned; a handler's result is returned
            // without a null check.
            return f == null ? scheduler : apply(f, scheduler);
        }
    }
}
