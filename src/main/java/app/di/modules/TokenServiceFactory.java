/*
 * Creates a TokenService by calling AppModule.tokenService with a ConnectionSettings,
 * UserPreferences, Context and SettingsRepository. The API and service factories start from a
 * TokenRefresher, but this one's first input is ConnectionSettings. The constructor and create
 * only store the four providers. get() resolves them and passes the values through the static
 * provideTokenService, which callers holding the four values can call directly.
 */
package app.di.modules;

import javax.inject.Provider;
import android.content.Context;
import app.assignee.ConnectionSettings;
import app.assignee.UserPreferences;
import app.inject.Preconditions;
import app.network.TokenService;
import app.prefs.SettingsRepository;

/** Provides a {@link TokenService} from {@link AppModule}. */
public final class TokenServiceFactory implements Provider<TokenService> {
    private final AppModule module;
    /**
     * Supplies the first argument to module.tokenService and is the first provider resolved in
     * get().
     */
    private final Provider<ConnectionSettings> connectionSettingsProvider;
    private final Provider<UserPreferences> userPreferencesProvider;
    private final Provider<Context> contextProvider;
    private final Provider<SettingsRepository> settingsProvider;

    public TokenServiceFactory(
            AppModule module,
            Provider<ConnectionSettings> connectionSettingsProvider,
            Provider<UserPreferences> userPreferencesProvider,
            Provider<Context> contextProvider,
            Provider<SettingsRepository> settingsProvider) {
        this.module = module;
        this.connectionSettingsProvider = connectionSettingsProvider;
        this.userPreferencesProvider = userPreferencesProvider;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Takes the same five arguments in the same order as the constructor. The four providers have
     * distinct type arguments, so swapping two of them here fails to compile rather than mixing up
     * the inputs.
     */
    public static TokenServiceFactory create(
            AppModule module,
            Provider<ConnectionSettings> connectionSettingsProvider,
            Provider<UserPreferences> userPreferencesProvider,
            Provider<Context> contextProvider,
            Provider<SettingsRepository> settingsProvider) {
        return new TokenServiceFactory(
                module,
                connectionSettingsProvider,
                userPreferencesProvider,
                contextProvider,
                settingsProvider);
    }

    /**
     * The four values go to module.tokenService in parameter order, and the module's return value
     * passes through checkProvidesReturn.
     */
    public static TokenService provideTokenService(
            AppModule module,
            ConnectionSettings connectionSettings,
            UserPreferences userPreferences,
            Context context,
            SettingsRepository settings) {
        return Preconditions.checkProvidesReturn(
                module.tokenService(
                        connectionSettings,
                        userPreferences,
                        context,
                        settings));
    }

    @Override
    public TokenService get() {
        // Each call resolves all four providers in declaration order, first to fourth, before
        // module.tokenService runs; no result is kept between calls.
        return provideTokenService(
                module,
                connectionSettingsProvider.get(),
                userPreferencesProvider.get(),
                contextProvider.get(),
                settingsProvider.get());
    }
}
