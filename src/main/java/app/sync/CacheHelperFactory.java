package app.sync;

import app.network.RegionalApiProvider;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

import Q9.a_2;

/**
 * Each get() builds a new LocationSyncHandler from values read from both providers at call time.
 * No instance is kept.
 */
public final class CacheHelperFactory implements a_2<LocationSyncHandler> {
    private final a_2<RegionalApiProvider> cacheProvider;
    private final a_2<DatabaseHelper> dbProvider;

    public CacheHelperFactory(a_2<RegionalApiProvider> provider, a_2<DatabaseHelper> provider2) {
        this.cacheProvider = provider;
        this.dbProvider = provider2;
    }

    public static CacheHelperFactory create(a_2<RegionalApiProvider> provider, a_2<DatabaseHelper> provider2) {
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
