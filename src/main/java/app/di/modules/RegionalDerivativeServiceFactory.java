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
    private final Provider<ViewingArchiveService> firstProvider;
    private final Provider<ViewingArchiveService> secondProvider;
    private final Provider<GeoRegionProvider> thirdProvider;

    public RegionalDerivativeServiceFactory(
            AppModule module,
            Provider<ViewingArchiveService> firstProvider,
            Provider<ViewingArchiveService> secondProvider,
            Provider<GeoRegionProvider> thirdProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static RegionalDerivativeServiceFactory create(
            AppModule module,
            Provider<ViewingArchiveService> firstProvider,
            Provider<ViewingArchiveService> secondProvider,
            Provider<GeoRegionProvider> thirdProvider) {
        return new RegionalDerivativeServiceFactory(
                module, firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Usable without a factory instance when the three values are already at hand.
     */
    public static RegionalDerivativeService provideRegionalDerivativeService(
            AppModule module,
            ViewingArchiveService firstProvider,
            ViewingArchiveService secondProvider,
            GeoRegionProvider thirdProvider) {
        return Preconditions.checkProvidesReturn(
                module.regionalDerivativeService(firstProvider, secondProvider, thirdProvider));
    }

    @Override
    public RegionalDerivativeService get() {
        // No caching: each get() resolves all three providers, in order, and asks the module again
        // for a RegionalDerivativeService.
        return provideRegionalDerivativeService(
                module, firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }
}
