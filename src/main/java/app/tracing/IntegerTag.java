package app.tracing;

import io.opentracing.Span;

/**
 * A tag whose value is an Integer, written to an OpenTracing span under its key.
 */
public class IntegerTag extends TagAttribute<Integer> {
    public IntegerTag(String key) {
        super(key);
    }

    @Override
    public void apply(Span span, Integer value) {
        span.setTag(this.tagKey, value);
    }
}
