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
    private final Provider<BimDocsService> firstProvider;
    private final Provider<BimDocsService> secondProvider;
    private final Provider<GeoRegionProvider> thirdProvider;

    public RegionalForgeServiceFactory(
            AppModule module,
            Provider<BimDocsService> firstProvider,
            Provider<BimDocsService> secondProvider,
            Provider<GeoRegionProvider> thirdProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static RegionalForgeServiceFactory create(
            AppModule module,
            Provider<BimDocsService> firstProvider,
            Provider<BimDocsService> secondProvider,
            Provider<GeoRegionProvider> thirdProvider) {
        return new RegionalForgeServiceFactory(
                module, firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Callers holding resolved values can use this directly.
     */
    public static RegionalForgeService provideRegionalForgeService(
            AppModule module,
            BimDocsService firstProvider,
            BimDocsService secondProvider,
            GeoRegionProvider thirdProvider) {
        return Preconditions.checkProvidesReturn(
                module.regionalForgeService(firstProvider, secondProvider, thirdProvider));
    }

    @Override
    public RegionalForgeService get() {
        // All three providers are resolved on every call, left to right, and the module is asked
        // again each time; no RegionalForgeService is held here.
        return provideRegionalForgeService(
                module, firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }
}
