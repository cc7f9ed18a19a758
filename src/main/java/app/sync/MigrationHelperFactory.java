/*
 * Builds MigrationHelper instances through javax.inject providers, holding one provider for each
 * constructor dependency. Each get() asks every provider for its current value and passes the four
 * values to newInstance, which calls the MigrationHelper constructor. The static create builds the
 * factory from providers, and newInstance can be called on its own with ready values, skipping the
 * providers.
 */
package app.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource;

import app.prefs.SettingsRepository;

public final class MigrationHelperFactory implements javax.inject.Provider<MigrationHelper> {
    private final javax.inject.Provider<SettingsRepository> settingsRepositoryProvider;
    private final javax.inject.Provider<DatabaseHelper> databaseHelperProvider;
    private final javax.inject.Provider<IssueLocalDataSource> issueLocalDataSourceProvider;
    private final javax.inject.Provider<ActionQueueManager> actionQueueManagerProvider;

    public MigrationHelperFactory(javax.inject.Provider<SettingsRepository> settingsRepositoryProvider, javax.inject.Provider<DatabaseHelper> databaseHelperProvider,
            javax.inject.Provider<IssueLocalDataSource> issueLocalDataSourceProvider, javax.inject.Provider<ActionQueueManager> actionQueueManagerProvider) {
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.databaseHelperProvider = databaseHelperProvider;
        this.issueLocalDataSourceProvider = issueLocalDataSourceProvider;
        this.actionQueueManagerProvider = actionQueueManagerProvider;
    }

    @Override
    public MigrationHelper get() {
        // Every call builds a new MigrationHelper and resolves all four providers again, so
        // whether the dependencies are shared between helpers depends only on how those providers
        // are scoped.
        return newInstance(settingsRepositoryProvider.get(), databaseHelperProvider.get(), issueLocalDataSourceProvider.get(), actionQueueManagerProvider.get());
    }

    public static MigrationHelperFactory create(javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
            javax.inject.Provider<DatabaseHelper> databaseHelperProvider, javax.inject.Provider<IssueLocalDataSource> issueLocalDataSourceProvider,
            javax.inject.Provider<ActionQueueManager> actionQueueManagerProvider) {
        return new MigrationHelperFactory(settingsRepositoryProvider, databaseHelperProvider, issueLocalDataSourceProvider, actionQueueManagerProvider);
    }

    public static MigrationHelper newInstance(SettingsRepository settingsRepository, DatabaseHelper databaseHelper,
            IssueLocalDataSource issueLocalDataSource, ActionQueueManager actionQueueManager) {
        return new MigrationHelper(settingsRepository, databaseHelper, issueLocalDataSource, actionQueueManager);
    }
}
