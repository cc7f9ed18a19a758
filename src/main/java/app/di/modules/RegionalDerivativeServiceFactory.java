/*
 * Produces a RegionalDerivativeService by passing two ViewingArchiveService instances and a
 * GeoRegionProvider to AppModule.regionalDerivativeService. Instances made by create or the
 * constructor only keep the providers. get() resolves them in the order us, emea, region and
 * forwards the values to the static provideRegionalDerivativeService, which callers holding all
 * three values can also call directly.
 */
package app.di.modules;

import javax.inject.Provider;
import app.assignee.GeoRegionProvider;
import app.inject.Preconditions;
import app.network.RegionalDerivativeService;
import app.network.ViewingArchiveService;

/** Provides a {@link RegionalDerivativeService} from {@link AppModule}. */
public final class RegionalDerivativeServiceFactory
        implements Provider<RegionalDerivativeService> {
    private final AppModule module;
    /**
     * Both ViewingArchiveService providers have the same type, so their order alone decides which
     * one regionalDerivativeService receives as its first and second argument; a swap compiles without
     * error.
     */
    private final Provider<ViewingArchiveService> usProvider;
    private final Provider<ViewingArchiveService> emeaProvider;
    /**
     * Resolved last in get(), after both ViewingArchiveService providers.
     */
    private final Provider<GeoRegionProvider> regionProviderProvider;

    public RegionalDerivativeServiceFactory(
            AppModule module,
            Provider<ViewingArchiveService> usProvider,
            Provider<ViewingArchiveService> emeaProvider,
            Provider<GeoRegionProvider> regionProviderProvider) {
        this.module = module;
        this.usProvider = usProvider;
        this.emeaProvider = emeaProvider;
        this.regionProviderProvider = regionProviderProvider;
    }

    /**
     * Takes the same argument order as the constructor; no provider is resolved here.
     */
    public static RegionalDerivativeServiceFactory create(
            AppModule module,
            Provider<ViewingArchiveService> usProvider,
            Provider<ViewingArchiveService> emeaProvider,
            Provider<GeoRegionProvider> regionProviderProvider) {
        return new RegionalDerivativeServiceFactory(
                module, usProvider, emeaProvider, regionProviderProvider);
    }

    public static RegionalDerivativeService provideRegionalDerivativeService(
            AppModule module,
            ViewingArchiveService us,
            ViewingArchiveService emea,
            GeoRegionProvider regionProvider) {
        // us goes first and emea second to regionalDerivativeService; the module's return value
        // passes through checkProvidesReturn.
        return Preconditions.checkProvidesReturn(
                module.regionalDerivativeService(us, emea, regionProvider));
    }

    @Override
    public RegionalDerivativeService get() {
        // Nothing is reused between calls, so each get() resolves the providers again and asks the
        // module for another RegionalDerivativeService.
        return provideRegionalDerivativeService(
                module, usProvider.get(), emeaProvider.get(), regionProviderProvider.get());
    }
}
