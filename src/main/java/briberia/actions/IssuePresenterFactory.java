/*
 * Creates a BribeRiaActionsDataProvider from a database helper, a local issue store, a sync mapper
 * and a session user source. The constructor and create() only keep the four providers, and get()
 * resolves them and passes the results to newInstance.
 */
package briberia.actions;

import app.sync.SessionUserSync;

import app.issue.sync.IssueActionSyncMapper;

import javax.inject.Provider;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource;

/**
 * Builds a BribeRiaActionsDataProvider from four sources. Each get() calls get() on every source
 * again and constructs a new provider.
 */
public final class IssuePresenterFactory implements Provider {
    
    private final Provider<DatabaseHelper> database;
    private final Provider<IssueLocalDataSource> dataStore;
    private final Provider<IssueActionSyncMapper> syncer;
    private final Provider<SessionUserSync> preferences;

    /**
     * No provider is called here; a null one fails only when get() first runs.
     */
    public IssuePresenterFactory(
            Provider<DatabaseHelper> databaseProvider, 
            Provider<IssueLocalDataSource> dataStoreProvider,
            Provider<IssueActionSyncMapper> syncerProvider, 
            Provider<SessionUserSync> preferencesProvider) {
        
        this.database = databaseProvider;
        this.dataStore = dataStoreProvider;
        this.syncer = syncerProvider;
        this.preferences = preferencesProvider;
    }

    public static IssuePresenterFactory create(
            Provider<DatabaseHelper> databaseProvider,
            Provider<IssueLocalDataSource> dataStoreProvider, 
            Provider<IssueActionSyncMapper> syncerProvider, 
            Provider<SessionUserSync> preferencesProvider) {
        return new IssuePresenterFactory(databaseProvider, dataStoreProvider, 
                syncerProvider, preferencesProvider);
    }

    /**
     * Usable without any providers when the four dependencies are already at hand; the arguments
     * reach the constructor in the same order.
     */
    public static BribeRiaActionsDataProvider newInstance(DatabaseHelper database,
                                                            IssueLocalDataSource dataStore,
                                                            IssueActionSyncMapper syncer, SessionUserSync preferences) {
        return new BribeRiaActionsDataProvider(database, dataStore, syncer, preferences);
    }

    @Override
    public BribeRiaActionsDataProvider get() {
        // Resolved left to right with the database first; an exception from one source stops the
        // rest, and no data provider is returned.
        return newInstance(database.get(), dataStore.get(), syncer.get(), preferences.get());
    }
}
