/*
 * Supplies BribeRiaActionsPresenter instances: create() or the constructor wraps five providers,
 * and get() pulls one value from each and hands them to newInstance, which calls the presenter
 * constructor. Nothing is cached in this class, so whether presenters share a dependency is
 * decided entirely by the providers passed in.
 */
package briberia.actions;

import app.briberia.IssueActionQueueManager;
import app.briberia.IssueActionResultStore;

import app.issue.sync.IssueActionSyncMapper;

import app.discard.FailedActionDiscarder;

import javax.inject.Provider;

/**
 * Builds a BribeRiaActionsPresenter. Every get() reads all five sources afresh and constructs a
 * new presenter each time.
 */
public final class IssueListPresenterFactory implements Provider {
    
    /**
     * The dataProvider field holds the provider passed as listPresenterProvider; the remaining
     * fields match their parameters by prefix.
     */
    private final Provider<BribeRiaActionsDataProvider> dataProvider;
    private final Provider<IssueActionResultStore> resources;
    private final Provider<FailedActionDiscarder> filterStore;
    private final Provider<IssueActionSyncMapper> syncer;
    private final Provider<IssueActionQueueManager> settings;
    
    /**
     * Only stores the providers and calls none of them, so nothing is built until get(); a null
     * provider is accepted here and fails only when get() runs.
     */
    public IssueListPresenterFactory(Provider<BribeRiaActionsDataProvider> listPresenterProvider, 
                                     Provider<IssueActionResultStore> resourcesProvider,
                                     Provider<FailedActionDiscarder> filterStoreProvider, 
                                     Provider<IssueActionSyncMapper> syncerProvider, 
                                     Provider<IssueActionQueueManager> settingsProvider) {
        this.dataProvider = listPresenterProvider;
        this.resources = resourcesProvider;
        this.filterStore = filterStoreProvider;
        this.syncer = syncerProvider;
        this.settings = settingsProvider;
    }

    /**
     * Equivalent to calling the constructor with the same five arguments.
     */
    public static IssueListPresenterFactory create(
            Provider<BribeRiaActionsDataProvider> listPresenterProvider,
            Provider<IssueActionResultStore> resourcesProvider, 
            Provider<FailedActionDiscarder> filterStoreProvider, 
            Provider<IssueActionSyncMapper> syncerProvider, 
            Provider<IssueActionQueueManager> settingsProvider) {
        return new IssueListPresenterFactory(listPresenterProvider, resourcesProvider, filterStoreProvider, syncerProvider, settingsProvider);
    }

    /**
     * Argument order must match the BribeRiaActionsPresenter constructor. All five types differ,
     * so a swap does not compile.
     */
    public static BribeRiaActionsPresenter newInstance(BribeRiaActionsDataProvider listPresenter,
                                                         IssueActionResultStore resources,
                                                         FailedActionDiscarder filterStore,
                                                         IssueActionSyncMapper syncer,
                                                         IssueActionQueueManager settings) {
        return new BribeRiaActionsPresenter(listPresenter, resources, filterStore, syncer, settings);
    }

    @Override
    public BribeRiaActionsPresenter get() {
        // Sources are asked in argument order, data provider first and queue manager last; if one
        // throws, the later ones are never asked and no presenter is returned.
        return newInstance(dataProvider.get(), resources.get(), filterStore.get(), syncer.get(), settings.get());
    }
}
