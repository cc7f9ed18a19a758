package app.di.modules;

import javax.inject.Provider;
import android.content.Context;
import app.assignee.UserPreferences;
import app.inject.Preconditions;
import app.network.BimDocsService;
import app.prefs.SettingsRepository;
import app.sync.TokenRefresher;

/** Provides a {@link BimDocsService} from {@link AppModule}. */
public final class BimDocsServiceEmeaFactory implements Provider<BimDocsService> {
    private final AppModule module;
    private final Provider<TokenRefresher> tokenStoreProvider;
    private final Provider<UserPreferences> userPreferencesProvider;
    private final Provider<Context> contextProvider;
    private final Provider<SettingsRepository> settingsProvider;

    /**
     * References are kept as given; nothing is resolved until get().
     */
    public BimDocsServiceEmeaFactory(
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

    public static BimDocsServiceEmeaFactory create(
            AppModule module,
            Provider<TokenRefresher> tokenStoreProvider,
            Provider<UserPreferences> userPreferencesProvider,
            Provider<Context> contextProvider,
            Provider<SettingsRepository> settingsProvider) {
        return new BimDocsServiceEmeaFactory(
                module,
                tokenStoreProvider,
                userPreferencesProvider,
                contextProvider,
                settingsProvider);
    }

    /**
     * BimDocsServiceFactory takes the same four inputs and also returns a BimDocsService; this one
     * goes through module.bimDocsServiceEmea, so which factory is wired in decides which module method
     * builds the service.
     */
    public static BimDocsService provideBimDocsServiceEmea(
            AppModule module,
            TokenRefresher tokenStore,
            UserPreferences userPreferences,
            Context context,
            SettingsRepository settings) {
        return Preconditions.checkProvidesReturn(
                module.bimDocsServiceEmea(
                        tokenStore,
                        userPreferences,
                        context,
                        settings));
    }

    @Override
    public BimDocsService get() {
        // Providers are resolved first to fourth on every call, before bimDocsServiceEmea runs; an
        // exception from any of them ends the call before the module is reached.
        return provideBimDocsServiceEmea(
                module,
                tokenStoreProvider.get(),
                userPreferencesProvider.get(),
                contextProvider.get(),
                settingsProvider.get());
    }
}
