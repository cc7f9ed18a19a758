package app.di.modules;

import app.provider.Provider;
import app.inject.Preconditions;
import com.squareup.moshi.q_2;

/** Provides a {@link q_2} from {@link AppModule}. */
public final class MoshiFactory implements Provider<q_2> {
    private final AppModule module;

    public MoshiFactory(AppModule module) {
        this.module = module;
    }

    public static MoshiFactory create(AppModule module) {
        return new MoshiFactory(module);
    }

    /**
     * No dependencies: the result comes from module.moshi() on every call and passes through
     * checkProvidesReturn.
     */
    public static q_2 provideMoshi(AppModule module) {
        return Preconditions.checkProvidesReturn(module.moshi());
    }

    @Override
    public q_2 get() {
        return provideMoshi(module);
    }
}
