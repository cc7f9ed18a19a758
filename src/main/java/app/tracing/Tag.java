package app.tracing;

import io.opentracing.Span;

/**
 * A typed tag that can be set on an OpenTracing span.
 */
public interface Tag<T> {
    String getKey();

    /**
     * Writes value on span under the key that getKey returns.
     */
    void apply(Span span, T value);
}
