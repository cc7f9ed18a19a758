/*
 * Tracks the active span separately for each thread through a ThreadLocal that the scopes update
 * themselves.
 */
package app.tracing2;

import io.opentracing.Scope;
import io.opentracing.Span;

public class ThreadLocalScopeManager implements io.opentracing.ScopeManager {
    final ThreadLocal<ThreadLocalScope> activeScope = new ThreadLocal<>();

    public ThreadLocalScopeManager() {
    }

    @Override
    public Span activeSpan() {
        final ThreadLocalScope scope = this.activeScope.get();
        return scope == null ? null : scope.getSpan();
    }

    @Override
    public Scope activate(final Span span) {
        // The ThreadLocalScope constructor makes the new scope active at once.
        return new ThreadLocalScope(this, span);
    }
}
