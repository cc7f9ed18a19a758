/*
 * A tag whose value is a Boolean, written to an OpenTracing span under its key.
 */
package app.tracing;

import io.opentracing.Span;

public class BooleanTag extends TagAttribute<Boolean> {
    public BooleanTag(String key) {
        super(key);
    }

    @Override
    public void apply(Span span, Boolean value) {
        span.setTag(this.tagKey, value);
    }
}
