/*
 * Exposes AppModule.context as a Provider of Context. get() and the static provideContext take the
 * same path, module.context then checkProvidesReturn, with no other input.
 */
package app.di.modules;

import javax.inject.Provider;
import android.content.Context;
import app.inject.Preconditions;

/** Provides a {@link Context} from {@link AppModule}. */
public final class ContextFactory implements Provider<Context> {
    private final AppModule module;

    public ContextFactory(AppModule module) {
        this.module = module;
    }

    public static ContextFactory create(AppModule module) {
        return new ContextFactory(module);
    }

    public static Context provideContext(AppModule module) {
        return Preconditions.checkProvidesReturn(module.context());
    }

    @Override
    public Context get() {
        // Calls module.context again on each get().
        return provideContext(module);
    }
}
