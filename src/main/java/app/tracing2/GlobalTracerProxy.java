package app.tracing2;

import n9.j_2;

/**
 * Tracer that forwards every call to a delegate tracer.
 */
public final class GlobalTracerProxy implements m9.c_2 {
    private static final GlobalTracerProxy instance = new GlobalTracerProxy();
    /**
     * Volatile, so a value written on one thread is seen by callers on every other thread.
     */
    private static volatile m9.c_2 delegate = j_2.a();

    private static volatile boolean enabled = false;

    private GlobalTracerProxy() {
    }

    /** Singleton accessor.*/
    public static m9.c_2 getInstance() {
        return instance;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    @Override
    public m9.c_2.a_2 buildSpan(final String operationName) {
        return delegate.buildSpan(operationName);
    }

    @Override
    public <C> m9.b_2 extract(final o9.a_2<C> format, final C carrier) {
        return delegate.extract(format, carrier);
    }

    @Override
    public <C> void inject(final m9.b_2 spanContext, final o9.a_2<C> format, final C carrier) {
        delegate.inject(spanContext, format, carrier);
    }

    @Override
    public void close() {
        // Closes the delegate itself, so closing this shared singleton closes that tracer for
        // every caller.
        delegate.close();
    }

    @Override
    public String toString() {
        // Includes the current delegate so logs show which tracer the proxy forwards to.
        return GlobalTracerProxy.class.getSimpleName() + "{" + delegate + "}";
    }

}
