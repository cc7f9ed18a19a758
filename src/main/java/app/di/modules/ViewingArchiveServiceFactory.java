package app.di.modules;

import javax.inject.Provider;
import android.content.Context;
import app.assignee.UserPreferences;
import app.inject.Preconditions;
import app.network.ViewingArchiveService;
import app.prefs.SettingsRepository;
import app.sync.TokenRefresher;

/** Provides a {@link ViewingArchiveService} from {@link AppModule}. */
public final class ViewingArchiveServiceFactory implements Provider<ViewingArchiveService> {
    private final AppModule module;
    private final Provider<TokenRefresher> tokenStoreProvider;
    private final Provider<UserPreferences> userPreferencesProvider;
    private final Provider<Context> contextProvider;
    private final Provider<SettingsRepository> settingsProvider;

    /**
     * No argument is checked for null here.
     */
    public ViewingArchiveServiceFactory(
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

    public static ViewingArchiveServiceFactory create(
            AppModule module,
            Provider<TokenRefresher> tokenStoreProvider,
            Provider<UserPreferences> userPreferencesProvider,
            Provider<Context> contextProvider,
            Provider<SettingsRepository> settingsProvider) {
        return new ViewingArchiveServiceFactory(
                module,
                tokenStoreProvider,
                userPreferencesProvider,
                contextProvider,
                settingsProvider);
    }

    /**
     * Same inputs and same ViewingArchiveService result type as ViewingArchiveServiceEmeaFactory; only the module
     * method differs, here viewingArchiveService, so the two factories are not interchangeable even
     * though their types match.
     */
    public static ViewingArchiveService provideViewingArchiveService(
            AppModule module,
            TokenRefresher tokenStore,
            UserPreferences userPreferences,
            Context context,
            SettingsRepository settings) {
        return Preconditions.checkProvidesReturn(
                module.viewingArchiveService(
                        tokenStore,
                        userPreferences,
                        context,
                        settings));
    }

    @Override
    public ViewingArchiveService get() {
        // Each call resolves the four providers in order and invokes module.viewingArchiveService again;
        // any sharing of the TokenRefresher or of the result has to come from the providers or the
        // module.
        return provideViewingArchiveService(
                module,
                tokenStoreProvider.get(),
                userPreferencesProvider.get(),
                contextProvider.get(),
                settingsProvider.get());
    }
}
