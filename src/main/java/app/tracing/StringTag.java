package app.tracing;

import io.opentracing.Span;

/**
 * A tag whose value is a String, written to an OpenTracing span under its key.
 */
public class StringTag extends TagAttribute<String> {
    public StringTag(String key) {
        super(key);
    }

    @Override
    public void apply(Span span, String value) {
        span.setTag(this.tagKey, value);
    }
}
