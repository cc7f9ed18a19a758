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
    private final Provider<ConnectionSettings> firstProvider;
    private final Provider<UserPreferences> secondProvider;
    private final Provider<Context> thirdProvider;
    private final Provider<SettingsRepository> fourthProvider;

    /**
     * Arguments are stored as given, with no null check; a null provider surfaces only when get()
     * dereferences it.
     */
    public TokenServiceFactory(
            AppModule module,
            Provider<ConnectionSettings> firstProvider,
            Provider<UserPreferences> secondProvider,
            Provider<Context> thirdProvider,
            Provider<SettingsRepository> fourthProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static TokenServiceFactory create(
            AppModule module,
            Provider<ConnectionSettings> firstProvider,
            Provider<UserPreferences> secondProvider,
            Provider<Context> thirdProvider,
            Provider<SettingsRepository> fourthProvider) {
        return new TokenServiceFactory(
                module,
                firstProvider,
                secondProvider,
                thirdProvider,
                fourthProvider);
    }

    /**
     * Static entry point, so a caller holding the four values can build a TokenService without
     * Provider wrappers; get() routes through it, so both paths share the same checkProvidesReturn
     * step.
     */
    public static TokenService provideTokenService(
            AppModule module,
            ConnectionSettings firstProvider,
            UserPreferences secondProvider,
            Context thirdProvider,
            SettingsRepository fourthProvider) {
        return Preconditions.checkProvidesReturn(
                module.tokenService(
                        firstProvider,
                        secondProvider,
                        thirdProvider,
                        fourthProvider));
    }

    @Override
    public TokenService get() {
        // Each call resolves all four providers in declaration order, first to fourth, before
        // module.tokenService runs; no result is kept between calls.
        return provideTokenService(
                module,
                firstProvider.get(),
                secondProvider.get(),
                thirdProvider.get(),
                fourthProvider.get());
    }
}
