package app.di.modules;

import javax.inject.Provider;
import android.content.Context;
import app.assignee.UserPreferences;
import app.inject.Preconditions;
import app.network.BimDocsApi;
import app.prefs.SettingsRepository;
import app.sync.TokenRefresher;

/** Provides a {@link BimDocsApi} from {@link AppModule}. */
public final class BimDocsApiFactory implements Provider<BimDocsApi> {
    private final AppModule module;
    private final Provider<TokenRefresher> tokenStoreProvider;
    private final Provider<UserPreferences> userPreferencesProvider;
    private final Provider<Context> contextProvider;
    private final Provider<SettingsRepository> settingsProvider;

    /**
     * References are kept unresolved; a null provider fails only at get().
     */
    public BimDocsApiFactory(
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

    public static BimDocsApiFactory create(
            AppModule module,
            Provider<TokenRefresher> tokenStoreProvider,
            Provider<UserPreferences> userPreferencesProvider,
            Provider<Context> contextProvider,
            Provider<SettingsRepository> settingsProvider) {
        return new BimDocsApiFactory(
                module,
                tokenStoreProvider,
                userPreferencesProvider,
                contextProvider,
                settingsProvider);
    }

    /**
     * Identical inputs and BimDocsApi result to BimDocsApiEmeaFactory; only the module call,
     * bimDocsApi, differs, so swapping one factory for the other changes which module method
     * builds the API.
     */
    public static BimDocsApi provideBimDocsApi(
            AppModule module,
            TokenRefresher tokenStore,
            UserPreferences userPreferences,
            Context context,
            SettingsRepository settings) {
        return Preconditions.checkProvidesReturn(
                module.bimDocsApi(
                        tokenStore,
                        userPreferences,
                        context,
                        settings));
    }

    @Override
    public BimDocsApi get() {
        // Every call resolves all four providers, first to fourth, and calls bimDocsApi again;
        // sharing of a BimDocsApi instance has to come from the providers or the module.
        return provideBimDocsApi(
                module,
                tokenStoreProvider.get(),
                userPreferencesProvider.get(),
                contextProvider.get(),
                settingsProvider.get());
    }
}
