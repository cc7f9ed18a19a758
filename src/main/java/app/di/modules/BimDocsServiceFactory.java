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
    private final Provider<TokenRefresher> firstProvider;
    private final Provider<UserPreferences> secondProvider;
    private final Provider<Context> thirdProvider;
    private final Provider<SettingsRepository> fourthProvider;

    /**
     * Providers are stored unresolved and unchecked; a null one fails only at get().
     */
    public BimDocsServiceFactory(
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

    public static BimDocsServiceFactory create(
            AppModule module,
            Provider<TokenRefresher> firstProvider,
            Provider<UserPreferences> secondProvider,
            Provider<Context> thirdProvider,
            Provider<SettingsRepository> fourthProvider) {
        return new BimDocsServiceFactory(
                module,
                firstProvider,
                secondProvider,
                thirdProvider,
                fourthProvider);
    }

    /**
     * Same inputs and BimDocsService result as BimDocsServiceEmeaFactory, but built by module.bimDocsService;
     * the two factories differ only in that module call.
     */
    public static BimDocsService provideBimDocsService(
            AppModule module,
            TokenRefresher firstProvider,
            UserPreferences secondProvider,
            Context thirdProvider,
            SettingsRepository fourthProvider) {
        return Preconditions.checkProvidesReturn(
                module.bimDocsService(firstProvider, secondProvider, thirdProvider, fourthProvider));
    }

    @Override
    public BimDocsService get() {
        // Each get() resolves the four providers in declaration order and calls bimDocsService again,
        // so whether callers share one service depends on the providers and the module, not on
        // this class.
        return provideBimDocsService(
                module,
                firstProvider.get(),
                secondProvider.get(),
                thirdProvider.get(),
                fourthProvider.get());
    }
}
