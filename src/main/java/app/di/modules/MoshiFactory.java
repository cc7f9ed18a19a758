/*
 * Exposes AppModule.moshi as a Provider of Moshi; get() delegates to the static provideMoshi,
 * which passes the module result through checkProvidesReturn.
 */
package app.di.modules;

import javax.inject.Provider;
import app.inject.Preconditions;
import com.squareup.moshi.Moshi;

/** Provides a {@link Moshi} from {@link AppModule}. */
public final class MoshiFactory implements Provider<Moshi> {
    private final AppModule module;

    public MoshiFactory(AppModule module) {
        this.module = module;
    }

    public static MoshiFactory create(AppModule module) {
        return new MoshiFactory(module);
    }

    public static Moshi provideMoshi(AppModule module) {
        return Preconditions.checkProvidesReturn(module.moshi());
    }

    @Override
    public Moshi get() {
        // No Moshi is kept here; each get() calls module.moshi again.
        return provideMoshi(module);
    }
}
