package app.di.modules;

import javax.inject.Provider;
import android.content.Context;
import app.assignee.UserPreferences;
import app.inject.Preconditions;
import app.network.OssApi;
import app.prefs.SettingsRepository;
import app.sync.TokenRefresher;

/** Provides an {@link OssApi} from {@link AppModule}. */
public final class OssApiFactory implements Provider<OssApi> {
    private final AppModule module;
    private final Provider<TokenRefresher> tokenStoreProvider;
    private final Provider<UserPreferences> userPreferencesProvider;
    private final Provider<Context> contextProvider;
    private final Provider<SettingsRepository> settingsProvider;

    /**
     * Arguments are stored as given, unchecked; nothing is resolved until get().
     */
    public OssApiFactory(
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

    public static OssApiFactory create(
            AppModule module,
            Provider<TokenRefresher> tokenStoreProvider,
            Provider<UserPreferences> userPreferencesProvider,
            Provider<Context> contextProvider,
            Provider<SettingsRepository> settingsProvider) {
        return new OssApiFactory(
                module,
                tokenStoreProvider,
                userPreferencesProvider,
                contextProvider,
                settingsProvider);
    }

    /**
     * OssApiEmeaFactory takes the same inputs and also returns an OssApi; this one calls
     * module.ossApi, so the chosen factory, not the type, decides which module method builds
     * it.
     */
    public static OssApi provideOssApi(
            AppModule module,
            TokenRefresher tokenStore,
            UserPreferences userPreferences,
            Context context,
            SettingsRepository settings) {
        return Preconditions.checkProvidesReturn(
                module.ossApi(
                        tokenStore,
                        userPreferences,
                        context,
                        settings));
    }

    @Override
    public OssApi get() {
        // The four providers are resolved first to fourth on each call and ossApi is invoked
        // again; no OssApi is kept between calls.
        return provideOssApi(
                module,
                tokenStoreProvider.get(),
                userPreferencesProvider.get(),
                contextProvider.get(),
                settingsProvider.get());
    }
}
