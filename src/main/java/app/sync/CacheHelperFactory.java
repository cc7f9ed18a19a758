/*
 * Builds a new LocationSyncHandler on each get() from a RegionalApiProvider and a DatabaseHelper
 * taken from their javax.inject providers, and create only stores those providers.
 */
package app.sync;

import app.network.RegionalApiProvider;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

import javax.inject.Provider;

public final class CacheHelperFactory implements Provider<LocationSyncHandler> {
    private final Provider<RegionalApiProvider> regionalApiProviderProvider;
    private final Provider<DatabaseHelper> databaseHelperProvider;

    public CacheHelperFactory(Provider<RegionalApiProvider> regionalApiProviderProvider, Provider<DatabaseHelper> databaseHelperProvider) {
        this.regionalApiProviderProvider = regionalApiProviderProvider;
        this.databaseHelperProvider = databaseHelperProvider;
    }

    public static CacheHelperFactory create(Provider<RegionalApiProvider> regionalApiProviderProvider, Provider<DatabaseHelper> databaseHelperProvider) {
        return new CacheHelperFactory(regionalApiProviderProvider, databaseHelperProvider);
    }

    /**
     * newInstance builds a handler from dependencies the caller already holds, and get() goes
     * through it, so both ways use the same construction.
     */
    public static LocationSyncHandler newInstance(RegionalApiProvider regionalApiProvider, DatabaseHelper databaseHelper) {
        return new LocationSyncHandler(regionalApiProvider, databaseHelper);
    }

    @Override
    public LocationSyncHandler get() {
        // Both providers are read again on every call and the handler is not cached, so two get()
        // calls return two handlers.
        return newInstance(this.regionalApiProviderProvider.get(), this.databaseHelperProvider.get());
    }
}
