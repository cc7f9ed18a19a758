/*
 * Combines two BimDocsApi instances and a GeoRegionProvider into a RegionalApiProvider through
 * AppModule.regionalApiProvider. The factory holds three providers and resolves them only in
 * get(), in the order us, emea, region, then hands the values to the static
 * provideRegionalApiProvider.
 */
package app.di.modules;

import javax.inject.Provider;
import app.assignee.GeoRegionProvider;
import app.inject.Preconditions;
import app.network.BimDocsApi;
import app.network.RegionalApiProvider;

/** Provides a {@link RegionalApiProvider} from {@link AppModule}. */
public final class RegionalApiProviderFactory implements Provider<RegionalApiProvider> {
    private final AppModule module;
    /**
     * Its value becomes the first BimDocsApi argument of regionalApiProvider, the parameter named
     * us.
     */
    private final Provider<BimDocsApi> usProvider;
    /**
     * usProvider and emeaProvider are both BimDocsApi, so their position alone decides which
     * one regionalApiProvider receives first; a swap compiles silently.
     */
    private final Provider<BimDocsApi> emeaProvider;
    private final Provider<GeoRegionProvider> regionProviderProvider;

    public RegionalApiProviderFactory(
            AppModule module,
            Provider<BimDocsApi> usProvider,
            Provider<BimDocsApi> emeaProvider,
            Provider<GeoRegionProvider> regionProviderProvider) {
        this.module = module;
        this.usProvider = usProvider;
        this.emeaProvider = emeaProvider;
        this.regionProviderProvider = regionProviderProvider;
    }

    /**
     * Argument order must match the constructor: the first BimDocsApi provider becomes usProvider
     * and the second becomes emeaProvider.
     */
    public static RegionalApiProviderFactory create(
            AppModule module,
            Provider<BimDocsApi> usProvider,
            Provider<BimDocsApi> emeaProvider,
            Provider<GeoRegionProvider> regionProviderProvider) {
        return new RegionalApiProviderFactory(
                module, usProvider, emeaProvider, regionProviderProvider);
    }

    /**
     * us and emea go to module.regionalApiProvider in this order, and the result passes through
     * checkProvidesReturn.
     */
    public static RegionalApiProvider provideRegionalApiProvider(
            AppModule module,
            BimDocsApi us,
            BimDocsApi emea,
            GeoRegionProvider regionProvider) {
        return Preconditions.checkProvidesReturn(
                module.regionalApiProvider(us, emea, regionProvider));
    }

    @Override
    public RegionalApiProvider get() {
        // Each call resolves all three providers and asks the module again; no RegionalApiProvider
        // is kept here.
        return provideRegionalApiProvider(
                module, usProvider.get(), emeaProvider.get(), regionProviderProvider.get());
    }
}
