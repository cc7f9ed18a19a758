package app.di.modules;

import javax.inject.Provider;
import android.content.Context;
import app.assignee.UserPreferences;
import app.inject.Preconditions;
import app.network.OssApi;
import app.prefs.SettingsRepository;
import app.sync.TokenRefresher;

/** Provides an {@link OssApi} from {@link AppModule}. */
public final class OssApiFactory implements Provider<OssApi> {
    private final AppModule module;
    private final Provider<TokenRefresher> firstProvider;
    private final Provider<UserPreferences> secondProvider;
    private final Provider<Context> thirdProvider;
    private final Provider<SettingsRepository> fourthProvider;

    /**
     * Arguments are stored as given, unchecked; nothing is resolved until get().
     */
    public OssApiFactory(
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

    public static OssApiFactory create(
            AppModule module,
            Provider<TokenRefresher> firstProvider,
            Provider<UserPreferences> secondProvider,
            Provider<Context> thirdProvider,
            Provider<SettingsRepository> fourthProvider) {
        return new OssApiFactory(
                module,
                firstProvider,
                secondProvider,
                thirdProvider,
                fourthProvider);
    }

    /**
     * OssApiEmeaFactory takes the same inputs and also returns an OssApi; this one calls
     * module.ossApi, so the chosen factory, not the type, decides which module method builds
     * it.
     */
    public static OssApi provideOssApi(
            AppModule module,
            TokenRefresher firstProvider,
            UserPreferences secondProvider,
            Context thirdProvider,
            SettingsRepository fourthProvider) {
        return Preconditions.checkProvidesReturn(
                module.ossApi(
                        firstProvider,
                        secondProvider,
                        thirdProvider,
                        fourthProvider));
    }

    @Override
    public OssApi get() {
        // The four providers are resolved first to fourth on each call and ossApi is invoked
        // again; no OssApi is kept between calls.
        return provideOssApi(
                module,
                firstProvider.get(),
                secondProvider.get(),
                thirdProvider.get(),
                fourthProvider.get());
    }
}
