package app.di.modules;

import javax.inject.Provider;
import android.content.Context;
import app.assignee.UserPreferences;
import app.inject.Preconditions;
import app.network.OssApi;
import app.prefs.SettingsRepository;
import app.sync.TokenRefresher;

/** Provides an {@link OssApi} from {@link AppModule}. */
public final class OssApiEmeaFactory implements Provider<OssApi> {
    private final AppModule module;
    private final Provider<TokenRefresher> firstProvider;
    private final Provider<UserPreferences> secondProvider;
    private final Provider<Context> thirdProvider;
    private final Provider<SettingsRepository> fourthProvider;

    /**
     * References are stored unresolved and without null checks.
     */
    public OssApiEmeaFactory(
            AppModule module,
            Provider<TokenRefresher> firstProvider,
            Provider<UserPreferences> secondProvider,
            Provider<Context> thirdProvider,
            Provider<SettingsRepository> fourthProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static OssApiEmeaFactory create(
            AppModule module,
            Provider<TokenRefresher> firstProvider,
            Provider<UserPreferences> secondProvider,
            Provider<Context> thirdProvider,
            Provider<SettingsRepository> fourthProvider) {
        return new OssApiEmeaFactory(
                module,
                firstProvider,
                secondProvider,
                thirdProvider,
                fourthProvider);
    }

    /**
     * Same inputs and OssApi result as OssApiFactory, but built by module.ossApiEmea;
     * the two differ only in that call, so wiring one in place of the other changes which module
     * method builds it.
     */
    public static OssApi provideOssApiEmea(
            AppModule module,
            TokenRefresher firstProvider,
            UserPreferences secondProvider,
            Context thirdProvider,
            SettingsRepository fourthProvider) {
        return Preconditions.checkProvidesReturn(
                module.ossApiEmea(
                        firstProvider,
                        secondProvider,
                        thirdProvider,
                        fourthProvider));
    }

    @Override
    public OssApi get() {
        // Each get() resolves all four providers in order and calls ossApiEmea again; any
        // reuse of the OssApi comes from the providers or the module.
        return provideOssApiEmea(
                module,
                firstProvider.get(),
                secondProvider.get(),
                thirdProvider.get(),
                fourthProvider.get());
    }
}
