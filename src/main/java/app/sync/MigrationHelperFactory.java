package app.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource;

import app.prefs.SettingsRepository;

/**
 * Wires four sources into a MigrationHelper. It keeps no state beyond those four references.
 */
public final class MigrationHelperFactory implements javax.inject.Provider<MigrationHelper> {
    private final javax.inject.Provider<SettingsRepository> contextProvider;
    private final javax.inject.Provider<DatabaseHelper> cacheProvider;
    private final javax.inject.Provider<IssueLocalDataSource> storeProvider;
    private final javax.inject.Provider<ActionQueueManager> dataProvider;

    public MigrationHelperFactory(javax.inject.Provider<SettingsRepository> contextProvider, javax.inject.Provider<DatabaseHelper> cacheProvider,
            javax.inject.Provider<IssueLocalDataSource> storeProvider, javax.inject.Provider<ActionQueueManager> dataProvider) {
        this.contextProvider = contextProvider;
        this.cacheProvider = cacheProvider;
        this.storeProvider = storeProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public MigrationHelper get() {
        return newInstance(contextProvider.get(), cacheProvider.get(), storeProvider.get(), dataProvider.get());
    }

    public static MigrationHelperFactory create(javax.inject.Provider<SettingsRepository> contextProvider,
            javax.inject.Provider<DatabaseHelper> cacheProvider, javax.inject.Provider<IssueLocalDataSource> storeProvider,
            javax.inject.Provider<ActionQueueManager> dataProvider) {
        return new MigrationHelperFactory(contextProvider, cacheProvider, storeProvider, dataProvider);
    }

    /**
     * Builds directly from ready values and does no caching.
     */
    public static MigrationHelper newInstance(SettingsRepository settingsRepository, DatabaseHelper databaseHelper,
            IssueLocalDataSource issueLocalDataSource, ActionQueueManager actionQueueManager) {
        return new MigrationHelper(settingsRepository, databaseHelper, issueLocalDataSource, actionQueueManager);
    }
}
