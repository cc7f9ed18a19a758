package app.sync;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource;

import app.prefs.SettingsRepository;

/**
 * Wires four sources into a MigrationHelper. It keeps no state beyond those four references.
 */
public final class IssueEditorFactory implements Q9.a_2<MigrationHelper> {
    private final Q9.a_2<SettingsRepository> contextProvider;
    private final Q9.a_2<DatabaseHelper> cacheProvider;
    private final Q9.a_2<IssueLocalDataSource> storeProvider;
    private final Q9.a_2<ActionQueueManager> dataProvider;

    public IssueEditorFactory(Q9.a_2<SettingsRepository> contextProvider, Q9.a_2<DatabaseHelper> cacheProvider,
            Q9.a_2<IssueLocalDataSource> storeProvider, Q9.a_2<ActionQueueManager> dataProvider) {
        this.contextProvider = contextProvider;
        this.cacheProvider = cacheProvider;
        this.storeProvider = storeProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public MigrationHelper get() {
        return newInstance(contextProvider.get(), cacheProvider.get(), storeProvider.get(), dataProvider.get());
    }

    public static IssueEditorFactory create(Q9.a_2<SettingsRepository> contextProvider,
            Q9.a_2<DatabaseHelper> cacheProvider, Q9.a_2<IssueLocalDataSource> storeProvider,
            Q9.a_2<ActionQueueManager> dataProvider) {
        return new IssueEditorFactory(contextProvider, cacheProvider, storeProvider, dataProvider);
    }

    /**
     * Builds directly from ready values and does no caching.
     */
    public static MigrationHelper newInstance(SettingsRepository settingsRepository, DatabaseHelper databaseHelper,
            IssueLocalDataSource issueLocalDataSource, ActionQueueManager actionQueueManager) {
        return new MigrationHelper(settingsRepository, databaseHelper, issueLocalDataSource, actionQueueManager);
    }
}
