/*
 * Gives callers one fixed Tracer object whose calls go to whichever tracer was registered last.
 * Until register runs, the delegate is a no-op tracer, so spans can be built and scopes activated
 * without null checks, and isEnabled reports false.
 */
package app.tracing2;

import io.opentracing.noop.NoopTracerFactory;

/**
 * Tracer that forwards every call to a delegate tracer.
 */
public final class GlobalTracerProxy implements io.opentracing.Tracer {
    private static final GlobalTracerProxy instance = new GlobalTracerProxy();
    /**
     * Volatile so that a tracer registered on one thread is seen by calls on any other thread
     * without locking each forwarded call.
     */
    private static volatile io.opentracing.Tracer delegate = NoopTracerFactory.create();

    /**
     * Set to true by the first register call and never reset in this class.
     */
    private static volatile boolean enabled = false;

    private GlobalTracerProxy() {
    }

    /** Singleton accessor.*/
    public static io.opentracing.Tracer getInstance() {
        return instance;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /** Sets the tracer that every call is forwarded to.*/
    public static synchronized void register(final io.opentracing.Tracer tracer) {
        // Each forwarded call reads the delegate afresh, so spans started before registration stay
        // with the no-op tracer and later ones go to the new tracer.
        delegate = tracer;
        enabled = true;
    }

    @Override
    public io.opentracing.ScopeManager scopeManager() {
        return delegate.scopeManager();
    }

    @Override
    public io.opentracing.Span activeSpan() {
        return delegate.activeSpan();
    }

    @Override
    public io.opentracing.Scope activateSpan(final io.opentracing.Span span) {
        return delegate.activateSpan(span);
    }

    @Override
    public io.opentracing.Tracer.SpanBuilder buildSpan(final String operationName) {
        return delegate.buildSpan(operationName);
    }

    @Override
    public <C> io.opentracing.SpanContext extract(final io.opentracing.propagation.Format<C> format, final C carrier) {
        return delegate.extract(format, carrier);
    }

    @Override
    public <C> void inject(final io.opentracing.SpanContext spanContext, final io.opentracing.propagation.Format<C> format, final C carrier) {
        delegate.inject(spanContext, format, carrier);
    }

    @Override
    public void close() {
        delegate.close();
    }

    @Override
    public String toString() {
        return GlobalTracerProxy.class.getSimpleName() + "{" + delegate + "}";
    }

}
