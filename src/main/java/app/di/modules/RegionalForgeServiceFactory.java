/*
 * Assembles a RegionalForgeService from two BimDocsService instances and a GeoRegionProvider via
 * AppModule.regionalForgeService. get() resolves the three stored providers in the order us, emea,
 * region and passes them to the static provideRegionalForgeService. An exception from one provider
 * means the later ones are not asked.
 */
package app.di.modules;

import javax.inject.Provider;
import app.assignee.GeoRegionProvider;
import app.inject.Preconditions;
import app.network.BimDocsService;
import app.network.RegionalForgeService;

/** Provides a {@link RegionalForgeService} from {@link AppModule}. */
public final class RegionalForgeServiceFactory
        implements Provider<RegionalForgeService> {
    private final AppModule module;
    /**
     * Both BimDocsService providers share a type, so position alone says which one regionalForgeService
     * gets first; exchanging them compiles unchanged.
     */
    private final Provider<BimDocsService> usProvider;
    private final Provider<BimDocsService> emeaProvider;
    /**
     * The third input to regionalForgeService; unlike the two services, its type cannot be
     * confused with another field.
     */
    private final Provider<GeoRegionProvider> regionProviderProvider;

    public RegionalForgeServiceFactory(
            AppModule module,
            Provider<BimDocsService> usProvider,
            Provider<BimDocsService> emeaProvider,
            Provider<GeoRegionProvider> regionProviderProvider) {
        this.module = module;
        this.usProvider = usProvider;
        this.emeaProvider = emeaProvider;
        this.regionProviderProvider = regionProviderProvider;
    }

    /**
     * Forwards its arguments to the constructor in the same order, so callers must pass the us
     * provider before the emea one.
     */
    public static RegionalForgeServiceFactory create(
            AppModule module,
            Provider<BimDocsService> usProvider,
            Provider<BimDocsService> emeaProvider,
            Provider<GeoRegionProvider> regionProviderProvider) {
        return new RegionalForgeServiceFactory(
                module, usProvider, emeaProvider, regionProviderProvider);
    }

    public static RegionalForgeService provideRegionalForgeService(
            AppModule module,
            BimDocsService us,
            BimDocsService emea,
            GeoRegionProvider regionProvider) {
        // The module's result passes through checkProvidesReturn.
        return Preconditions.checkProvidesReturn(
                module.regionalForgeService(us, emea, regionProvider));
    }

    @Override
    public RegionalForgeService get() {
        // No result is cached, so regionalForgeService is called again on every get().
        return provideRegionalForgeService(
                module, usProvider.get(), emeaProvider.get(), regionProviderProvider.get());
    }
}
