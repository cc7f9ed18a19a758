package app.di.modules;

import javax.inject.Provider;
import android.content.Context;
import app.assignee.UserPreferences;
import app.inject.Preconditions;
import app.network.BimDocsService;
import app.prefs.SettingsRepository;
import app.sync.TokenRefresher;

/** Provides a {@link BimDocsService} from {@link AppModule}. */
public final class BimDocsServiceFactory implements Provider<BimDocsService> {
    private final AppModule module;
    private final Provider<TokenRefresher> tokenStoreProvider;
    private final Provider<UserPreferences> userPreferencesProvider;
    private final Provider<Context> contextProvider;
    private final Provider<SettingsRepository> settingsProvider;

    /**
     * Providers are stored unresolved and unchecked; a null one fails only at get().
     */
    public BimDocsServiceFactory(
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

    public static BimDocsServiceFactory create(
            AppModule module,
            Provider<TokenRefresher> tokenStoreProvider,
            Provider<UserPreferences> userPreferencesProvider,
            Provider<Context> contextProvider,
            Provider<SettingsRepository> settingsProvider) {
        return new BimDocsServiceFactory(
                module,
                tokenStoreProvider,
                userPreferencesProvider,
                contextProvider,
                settingsProvider);
    }

    /**
     * Same inputs and BimDocsService result as BimDocsServiceEmeaFactory, but built by module.bimDocsService;
     * the two factories differ only in that module call.
     */
    public static BimDocsService provideBimDocsService(
            AppModule module,
            TokenRefresher tokenStore,
            UserPreferences userPreferences,
            Context context,
            SettingsRepository settings) {
        return Preconditions.checkProvidesReturn(
                module.bimDocsService(tokenStore, userPreferences, context, settings));
    }

    @Override
    public BimDocsService get() {
        // Each get() resolves the four providers in declaration order and calls bimDocsService again,
        // so whether callers share one service depends on the providers and the module, not on
        // this class.
        return provideBimDocsService(
                module,
                tokenStoreProvider.get(),
                userPreferencesProvider.get(),
                contextProvider.get(),
                settingsProvider.get());
    }
}
