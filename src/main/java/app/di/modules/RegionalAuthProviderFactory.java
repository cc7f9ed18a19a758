package app.di.modules;

import javax.inject.Provider;
import app.assignee.GeoRegionProvider;
import app.inject.Preconditions;
import app.network.RegionalAuthProvider;
import app.network.TokenService;

/** Provides a {@link RegionalAuthProvider} from {@link AppModule}. */
public final class RegionalAuthProviderFactory implements Provider<RegionalAuthProvider> {
    private final AppModule module;
    /**
     * firstProvider and secondProvider share the type TokenService, so only their position tells
     * them apart; swapping them still compiles but hands each service to the other parameter of
     * regionalAuthProvider.
     */
    private final Provider<TokenService> firstProvider;
    private final Provider<TokenService> secondProvider;
    private final Provider<GeoRegionProvider> thirdProvider;

    public RegionalAuthProviderFactory(
            AppModule module,
            Provider<TokenService> firstProvider,
            Provider<TokenService> secondProvider,
            Provider<GeoRegionProvider> thirdProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static RegionalAuthProviderFactory create(
            AppModule module,
            Provider<TokenService> firstProvider,
            Provider<TokenService> secondProvider,
            Provider<GeoRegionProvider> thirdProvider) {
        return new RegionalAuthProviderFactory(
                module, firstProvider, secondProvider, thirdProvider);
    }

    public static RegionalAuthProvider provideRegionalAuthProvider(
            AppModule module,
            TokenService firstProvider,
            TokenService secondProvider,
            GeoRegionProvider thirdProvider) {
        return Preconditions.checkProvidesReturn(
                module.regionalAuthProvider(firstProvider, secondProvider, thirdProvider));
    }

    @Override
    public RegionalAuthProvider get() {
        // Every call pulls new values from all three providers, left to right, so nothing is
        // cached here; reuse depends on those providers or the module.
        return provideRegionalAuthProvider(
                module, firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }
}
