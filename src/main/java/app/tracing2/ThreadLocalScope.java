package app.tracing2;

import io.opentracing.Scope;
import io.opentracing.Span;

/**
 * Scope that forms a per-thread stack: creating it saves the thread's current scope and takes its
 * place, and close puts the saved scope back.
 */
public class ThreadLocalScope implements Scope {
    private final ThreadLocalScopeManager manager;
    private final Span span;
    private final ThreadLocalScope previous;

    ThreadLocalScope(final ThreadLocalScopeManager manager, final Span span) {
        this.manager = manager;
        this.span = span;
        this.previous = this.manager.activeScope.get();
        this.manager.activeScope.set(this);
    }

    @Override
    public void close() {
        // Closing a scope that is no longer on top, or closing it twice, leaves the active scope
        // unchanged.
        if (this.manager.activeScope.get() == this) {
            this.manager.activeScope.set(this.previous);
        }

    }

    Span getSpan() {
        return this.span;
    }
}
