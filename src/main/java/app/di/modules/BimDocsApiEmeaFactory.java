package app.di.modules;

import javax.inject.Provider;
import android.content.Context;
import app.assignee.UserPreferences;
import app.inject.Preconditions;
import app.network.BimDocsApi;
import app.prefs.SettingsRepository;
import app.sync.TokenRefresher;

/** Provides a {@link BimDocsApi} from {@link AppModule}. */
public final class BimDocsApiEmeaFactory implements Provider<BimDocsApi> {
    private final AppModule module;
    private final Provider<TokenRefresher> firstProvider;
    private final Provider<UserPreferences> secondProvider;
    private final Provider<Context> thirdProvider;
    private final Provider<SettingsRepository> fourthProvider;

    /**
     * Arguments are stored without null checks; nothing is resolved until get().
     */
    public BimDocsApiEmeaFactory(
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

    public static BimDocsApiEmeaFactory create(
            AppModule module,
            Provider<TokenRefresher> firstProvider,
            Provider<UserPreferences> secondProvider,
            Provider<Context> thirdProvider,
            Provider<SettingsRepository> fourthProvider) {
        return new BimDocsApiEmeaFactory(
                module,
                firstProvider,
                secondProvider,
                thirdProvider,
                fourthProvider);
    }

    /**
     * BimDocsApiFactory has the same inputs and the same BimDocsApi result; this factory calls
     * module.bimDocsApiEmea, so the choice of factory, not the type, picks the module method.
     */
    public static BimDocsApi provideBimDocsApiEmea(
            AppModule module,
            TokenRefresher firstProvider,
            UserPreferences secondProvider,
            Context thirdProvider,
            SettingsRepository fourthProvider) {
        return Preconditions.checkProvidesReturn(
                module.bimDocsApiEmea(
                        firstProvider,
                        secondProvider,
                        thirdProvider,
                        fourthProvider));
    }

    @Override
    public BimDocsApi get() {
        // The four providers are resolved in order on each call, TokenRefresher first; bimDocsApiEmea is
        // invoked again every time, with no result kept here.
        return provideBimDocsApiEmea(
                module,
                firstProvider.get(),
                secondProvider.get(),
                thirdProvider.get(),
                fourthProvider.get());
    }
}
