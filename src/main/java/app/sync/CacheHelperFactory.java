package app.sync;

import app.network.RegionalApiProvider;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

import javax.inject.Provider;

/**
 * Each get() builds a new LocationSyncHandler from values read from both providers at call time.
 * No instance is kept.
 */
public final class CacheHelperFactory implements Provider<LocationSyncHandler> {
    private final Provider<RegionalApiProvider> cacheProvider;
    private final Provider<DatabaseHelper> dbProvider;

    public CacheHelperFactory(Provider<RegionalApiProvider> provider, Provider<DatabaseHelper> provider2) {
        this.cacheProvider = provider;
        this.dbProvider = provider2;
    }

    public static CacheHelperFactory create(Provider<RegionalApiProvider> provider, Provider<DatabaseHelper> provider2) {
        return new CacheHelperFactory(provider, provider2);
    }

    public static LocationSyncHandler newInstance(RegionalApiProvider regionalApiProvider, DatabaseHelper databaseHelper) {
        return new LocationSyncHandler(regionalApiProvider, databaseHelper);
    }

    @Override
    public LocationSyncHandler get() {
        return newInstance(this.cacheProvider.get(), this.dbProvider.get());
    }
}
