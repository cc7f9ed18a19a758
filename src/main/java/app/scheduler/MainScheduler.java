/*
 * Lazily builds one process-wide main-thread scheduler. It uses the scheduler from the scheduler
 * hooks when they supply one, and otherwise a HandlerScheduler on the main looper. getInstance
 * runs a compare-and-set loop, so racing threads may each build an instance, but only the first
 * one stored is ever returned.
 */
package app.scheduler;

import android.os.Looper;

import app.hooks.HookRegistry;

import java.util.concurrent.atomic.AtomicReference;

import rx.Scheduler;

/**
 * Holds the scheduler that runs on the main thread.
 */
public final class MainScheduler
{
    private static final AtomicReference<MainScheduler> instance = new AtomicReference<>();

    private final Scheduler scheduler;

    private MainScheduler()
    {
        Scheduler s = HookRegistry.getInstance().getSchedulerHooks().getScheduler();

        // A null from the hooks means there is no override, so the default main-looper scheduler
        // is built.
        if (s != null)
        {
            this.scheduler = s;
        }
        else
        {
            this.scheduler = new HandlerScheduler(Looper.getMainLooper());
        }
    }

    private static MainScheduler getInstance()
    {
        while (true)
        {
            AtomicReference<MainScheduler> r = instance;
            MainScheduler existing = r.get();
            if (existing != null)
            {
                return existing;
            }

            MainScheduler created = new MainScheduler();
            if (r.compareAndSet(null, created))
            {
                return created;
            }
        }

    }

    public static Scheduler getScheduler()
    {
        return getInstance().scheduler;
    }
}
