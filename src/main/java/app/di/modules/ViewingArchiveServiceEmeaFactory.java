/*
 * Supplies a ViewingArchiveService built by AppModule.viewingArchiveServiceEmea from a
 * TokenRefresher, UserPreferences, Context and SettingsRepository. The constructor and create keep
 * only the module and the four providers. get() resolves the providers and hands their values to
 * the static provideViewingArchiveServiceEmea, which returns the module result after
 * checkProvidesReturn.
 */
package app.di.modules;

import javax.inject.Provider;
import android.content.Context;
import app.assignee.UserPreferences;
import app.inject.Preconditions;
import app.network.ViewingArchiveService;
import app.prefs.SettingsRepository;
import app.sync.TokenRefresher;

/** Provides a {@link ViewingArchiveService} from {@link AppModule}. */
public final class ViewingArchiveServiceEmeaFactory implements Provider<ViewingArchiveService> {
    private final AppModule module;
    /**
     * Source of the TokenRefresher passed first to viewingArchiveServiceEmea; it is resolved first
     * in get().
     */
    private final Provider<TokenRefresher> tokenStoreProvider;
    private final Provider<UserPreferences> userPreferencesProvider;
    private final Provider<Context> contextProvider;
    /**
     * Resolved last in get() and passed as the fourth module argument.
     */
    private final Provider<SettingsRepository> settingsProvider;

    public ViewingArchiveServiceEmeaFactory(
            AppModule module,
            Provider<TokenRefresher> tokenStoreProvider,
            Provider<UserPreferences> userPreferencesProvider,
            Provider<Context> contextProvider,
            Provider<SettingsRepository> settingsProvider) {
        // Storing providers instead of values defers obtaining the TokenRefresher and the other
        // inputs until get() is called.
        this.module = module;
        this.tokenStoreProvider = tokenStoreProvider;
        this.userPreferencesProvider = userPreferencesProvider;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Equivalent to calling the constructor; its argument order matches the constructor's field
     * for field.
     */
    public static ViewingArchiveServiceEmeaFactory create(
            AppModule module,
            Provider<TokenRefresher> tokenStoreProvider,
            Provider<UserPreferences> userPreferencesProvider,
            Provider<Context> contextProvider,
            Provider<SettingsRepository> settingsProvider) {
        return new ViewingArchiveServiceEmeaFactory(
                module,
                tokenStoreProvider,
                userPreferencesProvider,
                contextProvider,
                settingsProvider);
    }

    /**
     * Shares its signature with ViewingArchiveServiceFactory and also yields a ViewingArchiveService, but
     * calls module.viewingArchiveServiceEmea instead of viewingArchiveService; pick the factory by the module method
     * wanted, since the return type does not distinguish them.
     */
    public static ViewingArchiveService provideViewingArchiveServiceEmea(
            AppModule module,
            TokenRefresher tokenStore,
            UserPreferences userPreferences,
            Context context,
            SettingsRepository settings) {
        return Preconditions.checkProvidesReturn(
                module.viewingArchiveServiceEmea(
                        tokenStore,
                        userPreferences,
                        context,
                        settings));
    }

    @Override
    public ViewingArchiveService get() {
        // Each call resolves the four providers in order, TokenRefresher first, so an exception
        // from one skips the providers after it and the module call. Otherwise
        // viewingArchiveServiceEmea runs again, with no service kept between calls.
        return provideViewingArchiveServiceEmea(
                module,
                tokenStoreProvider.get(),
                userPreferencesProvider.get(),
                contextProvider.get(),
                settingsProvider.get());
    }
}
