package app.di.modules;

import javax.inject.Provider;
import app.assignee.GeoRegionProvider;
import app.inject.Preconditions;
import app.network.BimDocsApi;
import app.network.RegionalApiProvider;

/** Provides a {@link RegionalApiProvider} from {@link AppModule}. */
public final class RegionalApiProviderFactory implements Provider<RegionalApiProvider> {
    private final AppModule module;
    private final Provider<BimDocsApi> firstProvider;
    /**
     * firstProvider and secondProvider are both BimDocsApi, so their position alone decides which
     * one regionalApiProvider receives first; a swap compiles silently.
     */
    private final Provider<BimDocsApi> secondProvider;
    private final Provider<GeoRegionProvider> thirdProvider;

    public RegionalApiProviderFactory(
            AppModule module,
            Provider<BimDocsApi> firstProvider,
            Provider<BimDocsApi> secondProvider,
            Provider<GeoRegionProvider> thirdProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static RegionalApiProviderFactory create(
            AppModule module,
            Provider<BimDocsApi> firstProvider,
            Provider<BimDocsApi> secondProvider,
            Provider<GeoRegionProvider> thirdProvider) {
        return new RegionalApiProviderFactory(
                module, firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Lets callers pass already resolved values without Provider wrappers.
     */
    public static RegionalApiProvider provideRegionalApiProvider(
            AppModule module,
            BimDocsApi firstProvider,
            BimDocsApi secondProvider,
            GeoRegionProvider thirdProvider) {
        return Preconditions.checkProvidesReturn(
                module.regionalApiProvider(firstProvider, secondProvider, thirdProvider));
    }

    @Override
    public RegionalApiProvider get() {
        // Each call resolves the three providers left to right and asks the module again; this
        // class holds no RegionalApiProvider.
        return provideRegionalApiProvider(
                module, firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }
}
