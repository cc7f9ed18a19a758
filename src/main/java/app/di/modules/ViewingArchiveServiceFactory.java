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
    private final Provider<TokenRefresher> firstProvider;
    private final Provider<UserPreferences> secondProvider;
    private final Provider<Context> thirdProvider;
    private final Provider<SettingsRepository> fourthProvider;

    /**
     * No argument is checked for null here.
     */
    public ViewingArchiveServiceFactory(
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

    public static ViewingArchiveServiceFactory create(
            AppModule module,
            Provider<TokenRefresher> firstProvider,
            Provider<UserPreferences> secondProvider,
            Provider<Context> thirdProvider,
            Provider<SettingsRepository> fourthProvider) {
        return new ViewingArchiveServiceFactory(
                module,
                firstProvider,
                secondProvider,
                thirdProvider,
                fourthProvider);
    }

    /**
     * Same inputs and same ViewingArchiveService result type as ViewingArchiveServiceEmeaFactory; only the module
     * method differs, here viewingArchiveService, so the two factories are not interchangeable even
     * though their types match.
     */
    public static ViewingArchiveService provideViewingArchiveService(
            AppModule module,
            TokenRefresher firstProvider,
            UserPreferences secondProvider,
            Context thirdProvider,
            SettingsRepository fourthProvider) {
        return Preconditions.checkProvidesReturn(
                module.viewingArchiveService(
                        firstProvider,
                        secondProvider,
                        thirdProvider,
                        fourthProvider));
    }

    @Override
    public ViewingArchiveService get() {
        // Each call resolves the four providers in order and invokes module.viewingArchiveService again;
        // any sharing of the TokenRefresher or of the result has to come from the providers or the
        // module.
        return provideViewingArchiveService(
                module,
                firstProvider.get(),
                secondProvider.get(),
                thirdProvider.get(),
                fourthProvider.get());
    }
}
