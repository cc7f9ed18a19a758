package briberia.actions;

import app.briberia.IssueActionQueueManager;
import app.briberia.IssueActionResultStore;

import app.issue.sync.IssueActionSyncMapper;

import app.discard.FailedActionDiscarder;

import Q9.a_2;

/**
 * Builds a BribeRiaActionsPresenter. Every get() reads all five sources afresh and constructs a
 * new presenter each time.
 */
public final class IssueListPresenterFactory implements a_2 {
    
    private final a_2<BribeRiaActionsDataProvider> dataProvider;
    private final a_2<IssueActionResultStore> resources;
    private final a_2<FailedActionDiscarder> filterStore;
    private final a_2<IssueActionSyncMapper> syncer;
    private final a_2<IssueActionQueueManager> settings;
    
    /**
     * Parameter names differ from the fields they fill: listPresenterProvider goes to
     * dataProvider. The order matches the presenter constructor.
     */
    public IssueListPresenterFactory(a_2<BribeRiaActionsDataProvider> listPresenterProvider, 
                                     a_2<IssueActionResultStore> resourcesProvider,
                                     a_2<FailedActionDiscarder> filterStoreProvider, 
                                     a_2<IssueActionSyncMapper> syncerProvider, 
                                     a_2<IssueActionQueueManager> settingsProvider) {
        this.dataProvider = listPresenterProvider;
        this.resources = resourcesProvider;
        this.filterStore = filterStoreProvider;
        this.syncer = syncerProvider;
        this.settings = settingsProvider;
    }

    public static IssueListPresenterFactory create(
            a_2<BribeRiaActionsDataProvider> listPresenterProvider,
            a_2<IssueActionResultStore> resourcesProvider, 
            a_2<FailedActionDiscarder> filterStoreProvider, 
            a_2<IssueActionSyncMapper> syncerProvider, 
            a_2<IssueActionQueueManager> settingsProvider) {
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
        return newInstance(dataProvider.get(), resources.get(), filterStore.get(), syncer.get(), settings.get());
    }
}
