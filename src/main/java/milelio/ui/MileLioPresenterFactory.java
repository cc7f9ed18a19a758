/*
 * Dagger-style provider that builds a new MileLioPresenter on each get, taking each of its eleven
 * dependencies from a separate provider. The static newInstance holds the argument order the
 * presenter's constructor expects, and get simply reads every provider once and forwards the
 * values. Field names do not match what they supply: checklistStoreProvider yields DateUtils,
 * templateStoreProvider yields the MileLioStore, and requestsProvider and templateRequestsProvider
 * yield the date and assignee request objects.
 */
package milelio.ui;

import app.sync.ChecklistRepository;
import app.sync.MileLioStore;
import app.sync.SessionUserSync;

import app.state.ConnectivityMonitor;
import app.state.LbsSelectionHolderFactory;

import app.presenters.ChecklistPresenter;

import app.checklist2.ChecklistListTabSubject;

import app.util.DateUtils;

import app.prefs.SettingsRepository;

import app.ui.picker.RfiDateRequest;

import assignee2.AssigneeRequest;



/**
 * Implements the raw Provider type; get still returns MileLioPresenter through a covariant return
 * type.
 */
public final class MileLioPresenterFactory implements javax.inject.Provider
{

    private final javax.inject.Provider<ChecklistRepository> templateRepositoryProvider;

    private final javax.inject.Provider<MileLioStore> templateStoreProvider;

    /**
     * Supplies DateUtils, which the presenter receives as formStore.
     */
    private final javax.inject.Provider<DateUtils> checklistStoreProvider;

    /**
     * Supplies the date request object the presenter stores as checklistRequests.
     */
    private final javax.inject.Provider<RfiDateRequest> requestsProvider;

    /**
     * Supplies the assignee request object the presenter stores as templateRequests.
     */
    private final javax.inject.Provider<AssigneeRequest> templateRequestsProvider;

    private final javax.inject.Provider<LbsSelectionHolderFactory> lbsFactoryProvider;

    private final javax.inject.Provider<SessionUserSync> userRepositoryProvider;

    private final javax.inject.Provider<ChecklistPresenter> projectHolderProvider;

    private final javax.inject.Provider<ConnectivityMonitor> networkStateProvider;

    private final javax.inject.Provider<SettingsRepository> checklistConfigProvider;

    private final javax.inject.Provider<ChecklistListTabSubject> syncEventsProvider;

    public MileLioPresenterFactory(
            javax.inject.Provider<ChecklistRepository> templateRepositoryProvider,
            javax.inject.Provider<MileLioStore> templateStoreProvider,
            javax.inject.Provider<DateUtils> checklistStoreProvider,
            javax.inject.Provider<RfiDateRequest> requestsProvider,
            javax.inject.Provider<AssigneeRequest> templateRequestsProvider,
            javax.inject.Provider<LbsSelectionHolderFactory> lbsFactoryProvider,
            javax.inject.Provider<SessionUserSync> userRepositoryProvider,
            javax.inject.Provider<ChecklistPresenter> projectHolderProvider,
            javax.inject.Provider<ConnectivityMonitor> networkStateProvider,
            javax.inject.Provider<SettingsRepository> checklistConfigProvider,
            javax.inject.Provider<ChecklistListTabSubject> syncEventsProvider)
    {
        this.templateRepositoryProvider = templateRepositoryProvider;
        this.templateStoreProvider = templateStoreProvider;
        this.checklistStoreProvider = checklistStoreProvider;
        this.requestsProvider = requestsProvider;
        this.templateRequestsProvider = templateRequestsProvider;
        this.lbsFactoryProvider = lbsFactoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.projectHolderProvider = projectHolderProvider;
        this.networkStateProvider = networkStateProvider;
        this.checklistConfigProvider = checklistConfigProvider;
        this.syncEventsProvider = syncEventsProvider;
    }

    /**
     * Static entry point with the same parameter order as the constructor; it only wraps the
     * providers and builds nothing yet.
     */
    public static MileLioPresenterFactory create(javax.inject.Provider<ChecklistRepository> templateRepositoryProvider,
            javax.inject.Provider<MileLioStore> templateStoreProvider,
            javax.inject.Provider<DateUtils> checklistStoreProvider,
            javax.inject.Provider<RfiDateRequest> requestsProvider,
            javax.inject.Provider<AssigneeRequest> templateRequestsProvider,
            javax.inject.Provider<LbsSelectionHolderFactory> lbsFactoryProvider,
            javax.inject.Provider<SessionUserSync> userRepositoryProvider,
            javax.inject.Provider<ChecklistPresenter> projectHolderProvider,
            javax.inject.Provider<ConnectivityMonitor> networkStateProvider,
            javax.inject.Provider<SettingsRepository> checklistConfigProvider,
            javax.inject.Provider<ChecklistListTabSubject> syncEventsProvider)
    {
        return new MileLioPresenterFactory(templateRepositoryProvider, templateStoreProvider, checklistStoreProvider, requestsProvider,
                templateRequestsProvider, lbsFactoryProvider, userRepositoryProvider, projectHolderProvider, networkStateProvider,
                checklistConfigProvider, syncEventsProvider);
    }

    /**
     * Lets callers build a presenter from ready dependencies without providers; the order must
     * match the MileLioPresenter constructor.
     */
    public static MileLioPresenter newInstance(ChecklistRepository templateRepository, MileLioStore checklistStore, DateUtils formStore,
            RfiDateRequest checklistRequests, AssigneeRequest templateRequests, LbsSelectionHolderFactory lbsFactory,
            SessionUserSync userRepository, ChecklistPresenter projectHolder,
            ConnectivityMonitor networkState, SettingsRepository checklistConfig, ChecklistListTabSubject syncEvents)
    {
        return new MileLioPresenter(templateRepository, checklistStore, formStore, checklistRequests, templateRequests, lbsFactory,
                userRepository, projectHolder, networkState, checklistConfig, syncEvents);
    }

    @Override
    public MileLioPresenter get()
    {
        // Nothing is cached: each call asks every provider once and returns a new presenter.
        return newInstance(templateRepositoryProvider.get(), templateStoreProvider.get(), checklistStoreProvider.get(), requestsProvider.get(),
                templateRequestsProvider.get(), lbsFactoryProvider.get(), userRepositoryProvider.get(), projectHolderProvider.get(),
                networkStateProvider.get(), checklistConfigProvider.get(), syncEventsProvider.get());
    }

}
