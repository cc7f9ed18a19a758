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
    private final Provider<OssApi> firstProvider;
    private final Provider<OssApi> secondProvider;
    private final Provider<GeoRegionProvider> thirdProvider;
    private final Provider<SettingsRepository> fourthProvider;

    public RegionalOssClientFactory(
            AppModule module,
            Provider<OssApi> firstProvider,
            Provider<OssApi> secondProvider,
            Provider<GeoRegionProvider> thirdProvider,
            Provider<SettingsRepository> fourthProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static RegionalOssClientFactory create(
            AppModule module,
            Provider<OssApi> firstProvider,
            Provider<OssApi> secondProvider,
            Provider<GeoRegionProvider> thirdProvider,
            Provider<SettingsRepository> fourthProvider) {
        return new RegionalOssClientFactory(
                module,
                firstProvider,
                secondProvider,
                thirdProvider,
                fourthProvider);
    }

    /**
     * Unlike the other factories here that pair two same-typed services with a GeoRegionProvider,
     * this one also passes a SettingsRepository, last, to module.regionalOssClient.
     */
    public static RegionalOssClient provideRegionalOssClient(
            AppModule module,
            OssApi firstProvider,
            OssApi secondProvider,
            GeoRegionProvider thirdProvider,
            SettingsRepository fourthProvider) {
        return Preconditions.checkProvidesReturn(
                module.regionalOssClient(
                        firstProvider,
                        secondProvider,
                        thirdProvider,
                        fourthProvider));
    }

    @Override
    public RegionalOssClient get() {
        // All four providers are resolved in order on every call, and regionalOssClient runs again each
        // time.
        return provideRegionalOssClient(
                module,
                firstProvider.get(),
                secondProvider.get(),
                thirdProvider.get(),
                fourthProvider.get());
    }
}
