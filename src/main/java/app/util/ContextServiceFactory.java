package app.util;

import android.content.Context;

/**
 * Produces DateUtils, not a context service; each get() builds a new one from the provided
 * Context.
 */
public final class ContextServiceFactory implements Q9.a_2<DateUtils> {

    private final Q9.a_2<Context> contextProvider;

    public ContextServiceFactory(Q9.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextServiceFactory create(Q9.a_2<Context> contextProvider) {
        return new ContextServiceFactory(contextProvider);
    }

    public static DateUtils newInstance(Context context) {
        return new DateUtils(context);
    }

    @Override
    public DateUtils get() {
        return newInstance(contextProvider.get());
    }
}
