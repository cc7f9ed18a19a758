/*
 * Process-wide registry whose single instance lazily fills an atomic slot with the shared
 * SchedulerHooks on first read.
 */
package app.hooks;

import java.util.concurrent.atomic.AtomicReference;

public final class HookRegistry {
    private final AtomicReference<SchedulerHooks> holder = new AtomicReference<>();


    HookRegistry() {
    }

    private static final HookRegistry instance = new HookRegistry();

    public static HookRegistry getInstance(){
        return instance;
    }

    public SchedulerHooks getSchedulerHooks() {
        if (holder.get() == null) {
            // If another caller wins the race, its value is kept, and the read below returns it.
            holder.compareAndSet(null, SchedulerHooks.getInstance());
        }
        return holder.get();
    }
}
