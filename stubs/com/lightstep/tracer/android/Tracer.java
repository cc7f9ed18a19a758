// Stand-in for Lightstep's Android tracer (com.lightstep.tracer:lightstep-tracer-android, not served
// by the registry). It keeps the constructor the app calls and hands every call to the OpenTracing
// no-op tracer, so nothing is reported over the network.
package com.lightstep.tracer.android;

import android.content.Context;

import com.lightstep.tracer.shared.Options;

import io.opentracing.Scope;
import io.opentracing.ScopeManager;
import io.opentracing.Span;
import io.opentracing.SpanContext;
import io.opentracing.noop.NoopTracerFactory;
import io.opentracing.propagation.Format;

public class Tracer implements io.opentracing.Tracer {
    private final io.opentracing.Tracer delegate = NoopTracerFactory.create();

    public Tracer(Context context, Options options) {
    }

    @Override
    public ScopeManager scopeManager() {
        return delegate.scopeManager();
    }

    @Override
    public Span activeSpan() {
        return delegate.activeSpan();
    }

    @Override
    public Scope activateSpan(Span span) {
        return delegate.activateSpan(span);
    }

    @Override
    public SpanBuilder buildSpan(String operationName) {
        return delegate.buildSpan(operationName);
    }

    @Override
    public <C> void inject(SpanContext spanContext, Format<C> format, C carrier) {
        delegate.inject(spanContext, format, carrier);
    }

    @Override
    public <C> SpanContext extract(Format<C> format, C carrier) {
        return delegate.extract(format, carrier);
    }

    @Override
    public void close() {
    }
}
