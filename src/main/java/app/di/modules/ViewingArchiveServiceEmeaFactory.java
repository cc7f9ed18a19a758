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
    private final Provider<TokenRefresher> firstProvider;
    private final Provider<UserPreferences> secondProvider;
    private final Provider<Context> thirdProvider;
    private final Provider<SettingsRepository> fourthProvider;

    public ViewingArchiveServiceEmeaFactory(
            AppModule module,
            Provider<TokenRefresher> firstProvider,
            Provider<UserPreferences> secondProvider,
            Provider<Context> thirdProvider,
            Provider<SettingsRepository> fourthProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static ViewingArchiveServiceEmeaFactory create(
            AppModule module,
            Provider<TokenRefresher> firstProvider,
            Provider<UserPreferences> secondProvider,
            Provider<Context> thirdProvider,
            Provider<SettingsRepository> fourthProvider) {
        return new ViewingArchiveServiceEmeaFactory(
                module,
                firstProvider,
                secondProvider,
                thirdProvider,
                fourthProvider);
    }

    /**
     * Shares its signature with ViewingArchiveServiceFactory and also yields a ViewingArchiveService, but
     * calls module.viewingArchiveServiceEmea instead of viewingArchiveService; pick the factory by the module method
     * wanted, since the return type does not distinguish them.
     */
    public static ViewingArchiveService provideViewingArchiveServiceEmea(
            AppModule module,
            TokenRefresher firstProvider,
            UserPreferences secondProvider,
            Context thirdProvider,
            SettingsRepository fourthProvider) {
        return Preconditions.checkProvidesReturn(
                module.viewingArchiveServiceEmea(
                        firstProvider,
                        secondProvider,
                        thirdProvider,
                        fourthProvider));
    }

    @Override
    public ViewingArchiveService get() {
        // All four providers are resolved, first to fourth, on each call; nothing is kept between
        // calls, so repeated get() calls reach the module each time.
        return provideViewingArchiveServiceEmea(
                module,
                firstProvider.get(),
                secondProvider.get(),
                thirdProvider.get(),
                fourthProvider.get());
    }
}
