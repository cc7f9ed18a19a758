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
    private final Provider<TokenRefresher> tokenStoreProvider;
    private final Provider<UserPreferences> userPreferencesProvider;
    private final Provider<Context> contextProvider;
    private final Provider<SettingsRepository> settingsProvider;

    /**
     * References are stored unresolved and without null checks.
     */
    public OssApiEmeaFactory(
            AppModule module,
            Provider<TokenRefresher> tokenStoreProvider,
            Provider<UserPreferences> userPreferencesProvider,
            Provider<Context> contextProvider,
            Provider<SettingsRepository> settingsProvider) {
        this.module = module;
        this.tokenStoreProvider = tokenStoreProvider;
        this.userPreferencesProvider = userPreferencesProvider;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    public static OssApiEmeaFactory create(
            AppModule module,
            Provider<TokenRefresher> tokenStoreProvider,
            Provider<UserPreferences> userPreferencesProvider,
            Provider<Context> contextProvider,
            Provider<SettingsRepository> settingsProvider) {
        return new OssApiEmeaFactory(
                module,
                tokenStoreProvider,
                userPreferencesProvider,
                contextProvider,
                settingsProvider);
    }

    /**
     * Same inputs and OssApi result as OssApiFactory, but built by module.ossApiEmea;
     * the two differ only in that call, so wiring one in place of the other changes which module
     * method builds it.
     */
    public static OssApi provideOssApiEmea(
            AppModule module,
            TokenRefresher tokenStore,
            UserPreferences userPreferences,
            Context context,
            SettingsRepository settings) {
        return Preconditions.checkProvidesReturn(
                module.ossApiEmea(
                        tokenStore,
                        userPreferences,
                        context,
                        settings));
    }

    @Override
    public OssApi get() {
        // Each get() resolves all four providers in order and calls ossApiEmea again; any
        // reuse of the OssApi comes from the providers or the module.
        return provideOssApiEmea(
                module,
                tokenStoreProvider.get(),
                userPreferencesProvider.get(),
                contextProvider.get(),
                settingsProvider.get());
    }
}
