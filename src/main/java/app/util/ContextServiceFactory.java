/*
 * Provider that builds a fresh DateUtils on every get call from whatever Context the injected
 * provider returns at that moment, so no DateUtils instance is cached or shared.
 */
package app.util;

import android.content.Context;

public final class ContextServiceFactory implements javax.inject.Provider<DateUtils> {

    private final javax.inject.Provider<Context> contextProvider;

    public ContextServiceFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextServiceFactory create(javax.inject.Provider<Context> contextProvider) {
        return new ContextServiceFactory(contextProvider);
    }

    public static DateUtils newInstance(Context context) {
        return new DateUtils(context);
    }

    @Override
    public DateUtils get() {
        // The Context is fetched anew on each call, so each DateUtils gets the provider's current
        // Context.
        return newInstance(contextProvider.get());
    }
}
