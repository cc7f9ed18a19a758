/*
 * Builds a RegionalAuthProvider from two TokenService instances and a GeoRegionProvider by calling
 * AppModule.regionalAuthProvider. The providers are stored at construction and resolved in get()
 * in the order us, emea, region. Because Java evaluates arguments left to right, an exception from
 * an earlier provider means the later ones are never asked.
 */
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
     * usProvider and emeaProvider share the type TokenService, so only their position tells
     * them apart; swapping them still compiles but hands each service to the other parameter of
     * regionalAuthProvider.
     */
    private final Provider<TokenService> usProvider;
    private final Provider<TokenService> emeaProvider;
    /**
     * Supplies the third argument of regionalAuthProvider, the only one whose type differs from
     * the other two.
     */
    private final Provider<GeoRegionProvider> regionProviderProvider;

    public RegionalAuthProviderFactory(
            AppModule module,
            Provider<TokenService> usProvider,
            Provider<TokenService> emeaProvider,
            Provider<GeoRegionProvider> regionProviderProvider) {
        this.module = module;
        this.usProvider = usProvider;
        this.emeaProvider = emeaProvider;
        this.regionProviderProvider = regionProviderProvider;
    }

    /**
     * Mirrors the constructor's parameter order exactly, so the same position rule for the two
     * TokenService providers applies here.
     */
    public static RegionalAuthProviderFactory create(
            AppModule module,
            Provider<TokenService> usProvider,
            Provider<TokenService> emeaProvider,
            Provider<GeoRegionProvider> regionProviderProvider) {
        return new RegionalAuthProviderFactory(
                module, usProvider, emeaProvider, regionProviderProvider);
    }

    public static RegionalAuthProvider provideRegionalAuthProvider(
            AppModule module,
            TokenService us,
            TokenService emea,
            GeoRegionProvider regionProvider) {
        // The module's result passes through checkProvidesReturn before it is returned.
        return Preconditions.checkProvidesReturn(
                module.regionalAuthProvider(us, emea, regionProvider));
    }

    @Override
    public RegionalAuthProvider get() {
        // module.regionalAuthProvider runs again on every call with freshly resolved values.
        return provideRegionalAuthProvider(
                module, usProvider.get(), emeaProvider.get(), regionProviderProvider.get());
    }
}
