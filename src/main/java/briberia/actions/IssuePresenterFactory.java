package briberia.actions;

import app.sync.SessionUserSync;

import app.issue.sync.IssueActionSyncMapper;

import Q9.a_2;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource;

/**
 * Builds a BribeRiaActionsDataProvider from four sources. Each get() calls get() on every source
 * again and constructs a new provider.
 */
public final class IssuePresenterFactory implements a_2 {
    
    private final a_2<DatabaseHelper> database;
    private final a_2<IssueLocalDataSource> dataStore;
    private final a_2<IssueActionSyncMapper> syncer;
    private final a_2<SessionUserSync> preferences;

    public IssuePresenterFactory(
            a_2<DatabaseHelper> databaseProvider, 
            a_2<IssueLocalDataSource> dataStoreProvider,
            a_2<IssueActionSyncMapper> syncerProvider, 
            a_2<SessionUserSync> preferencesProvider) {
        
        this.database = databaseProvider;
        this.dataStore = dataStoreProvider;
        this.syncer = syncerProvider;
        this.preferences = preferencesProvider;
    }

    /**
     * Same as the constructor, offered as a static entry point.
     */
    public static IssuePresenterFactory create(
            a_2<DatabaseHelper> databaseProvider,
            a_2<IssueLocalDataSource> dataStoreProvider, 
            a_2<IssueActionSyncMapper> syncerProvider, 
            a_2<SessionUserSync> preferencesProvider) {
        return new IssuePresenterFactory(databaseProvider, dataStoreProvider, 
                syncerProvider, preferencesProvider);
    }

    /**
     * Arguments go to the constructor in this order. All four types differ, so swapping two fails
     * to compile.
     */
    public static BribeRiaActionsDataProvider newInstance(DatabaseHelper database,
                                                            IssueLocalDataSource dataStore,
                                                            IssueActionSyncMapper syncer, SessionUserSync preferences) {
        return new BribeRiaActionsDataProvider(database, dataStore, syncer, preferences);
    }

    @Override
    public BribeRiaActionsDataProvider get() {
        return newInstance(database.get(), dataStore.get(), syncer.get(), preferences.get());
    }
}
