package app.di.modules;

import javax.inject.Provider;
import app.assignee.GeoRegionProvider;
import app.inject.Preconditions;
import app.network.OssApi;
import app.network.RegionalOssClient;
import app.prefs.SettingsRepository;

/** Provides a {@link RegionalOssClient} from {@link AppModule}. */
public final class RegionalOssClientFactory implements Provider<RegionalOssClient> {
    private final AppModule module;
    /**
     * Both OssApi providers share a type, so their order alone decides which one regionalOssClient receives
     * first; swapping them compiles without complaint.
     */
    private final Provider<OssApi> usProvider;
    private final Provider<OssApi> emeaProvider;
    private final Provider<GeoRegionProvider> regionProviderProvider;
    private final Provider<SettingsRepository> settingsProvider;

    public RegionalOssClientFactory(
            AppModule module,
            Provider<OssApi> usProvider,
            Provider<OssApi> emeaProvider,
            Provider<GeoRegionProvider> regionProviderProvider,
            Provider<SettingsRepository> settingsProvider) {
        this.module = module;
        this.usProvider = usProvider;
        this.emeaProvider = emeaProvider;
        this.regionProviderProvider = regionProviderProvider;
        this.settingsProvider = settingsProvider;
    }

    public static RegionalOssClientFactory create(
            AppModule module,
            Provider<OssApi> usProvider,
            Provider<OssApi> emeaProvider,
            Provider<GeoRegionProvider> regionProviderProvider,
            Provider<SettingsRepository> settingsProvider) {
        return new RegionalOssClientFactory(
                module,
                usProvider,
                emeaProvider,
                regionProviderProvider,
                settingsProvider);
    }

    /**
     * Unlike the other factories here that pair two same-typed services with a GeoRegionProvider,
     * this one also passes a SettingsRepository, last, to module.regionalOssClient.
     */
    public static RegionalOssClient provideRegionalOssClient(
            AppModule module,
            OssApi us,
            OssApi emea,
            GeoRegionProvider regionProvider,
            SettingsRepository settings) {
        return Preconditions.checkProvidesReturn(
                module.regionalOssClient(
                        us,
                        emea,
                        regionProvider,
                        settings));
    }

    @Override
    public RegionalOssClient get() {
        // All four providers are resolved in order on every call, and regionalOssClient runs again each
        // time.
        return provideRegionalOssClient(
                module,
                usProvider.get(),
                emeaProvider.get(),
                regionProviderProvider.get(),
                settingsProvider.get());
    }
}
