package app.di.modules;

import javax.inject.Provider;
import android.content.Context;
import app.assignee.UserPreferences;
import app.inject.Preconditions;
import app.network.BimDocsApi;
import app.prefs.SettingsRepository;
import app.sync.TokenRefresher;

/** Provides a {@link BimDocsApi} from {@link AppModule}. */
public final class BimDocsApiEmeaFactory implements Provider<BimDocsApi> {
    private final AppModule module;
    private final Provider<TokenRefresher> tokenStoreProvider;
    private final Provider<UserPreferences> userPreferencesProvider;
    private final Provider<Context> contextProvider;
    private final Provider<SettingsRepository> settingsProvider;

    /**
     * Arguments are stored without null checks; nothing is resolved until get().
     */
    public BimDocsApiEmeaFactory(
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

    public static BimDocsApiEmeaFactory create(
            AppModule module,
            Provider<TokenRefresher> tokenStoreProvider,
            Provider<UserPreferences> userPreferencesProvider,
            Provider<Context> contextProvider,
            Provider<SettingsRepository> settingsProvider) {
        return new BimDocsApiEmeaFactory(
                module,
                tokenStoreProvider,
                userPreferencesProvider,
                contextProvider,
                settingsProvider);
    }

    /**
     * BimDocsApiFactory has the same inputs and the same BimDocsApi result; this factory calls
     * module.bimDocsApiEmea, so the choice of factory, not the type, picks the module method.
     */
    public static BimDocsApi provideBimDocsApiEmea(
            AppModule module,
            TokenRefresher tokenStore,
            UserPreferences userPreferences,
            Context context,
            SettingsRepository settings) {
        return Preconditions.checkProvidesReturn(
                module.bimDocsApiEmea(
                        tokenStore,
                        userPreferences,
                        context,
                        settings));
    }

    @Override
    public BimDocsApi get() {
        // The four providers are resolved in order on each call, TokenRefresher first; bimDocsApiEmea is
        // invoked again every time, with no result kept here.
        return provideBimDocsApiEmea(
                module,
                tokenStoreProvider.get(),
                userPreferencesProvider.get(),
                contextProvider.get(),
                settingsProvider.get());
    }
}
