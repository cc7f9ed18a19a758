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

import Q9.a_2;

/**
 * Provider-based factory for the presenter. Each get() builds a new presenter and resolves every
 * dependency at that moment.
 */
public final class MileLioPresenterFactory implements a_2
{

    private final a_2<ChecklistRepository> templateRepositoryProvider;

    private final a_2<MileLioStore> templateStoreProvider;

    /**
     * Supplies the DateUtils instance that the presenter receives as formStore.
     */
    private final a_2<DateUtils> checklistStoreProvider;

    private final a_2<RfiDateRequest> requestsProvider;

    private final a_2<AssigneeRequest> templateRequestsProvider;

    private final a_2<LbsSelectionHolderFactory> lbsFactoryProvider;

    private final a_2<SessionUserSync> userRepositoryProvider;

    private final a_2<ChecklistPresenter> projectHolderProvider;

    private final a_2<ConnectivityMonitor> networkStateProvider;

    private final a_2<SettingsRepository> checklistConfigProvider;

    private final a_2<ChecklistListTabSubject> syncEventsProvider;

    /**
     * Only stores the providers. Nothing is resolved until get() is called.
     */
    public MileLioPresenterFactory(
            a_2<ChecklistRepository> templateRepositoryProvider,
            a_2<MileLioStore> templateStoreProvider,
            a_2<DateUtils> checklistStoreProvider,
            a_2<RfiDateRequest> requestsProvider,
            a_2<AssigneeRequest> templateRequestsProvider,
            a_2<LbsSelectionHolderFactory> lbsFactoryProvider,
            a_2<SessionUserSync> userRepositoryProvider,
            a_2<ChecklistPresenter> projectHolderProvider,
            a_2<ConnectivityMonitor> networkStateProvider,
            a_2<SettingsRepository> checklistConfigProvider,
            a_2<ChecklistListTabSubject> syncEventsProvider)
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
     * Static entry point that takes the same eleven providers, in the same order, as the
     * constructor.
     */
    public static MileLioPresenterFactory create(a_2<ChecklistRepository> templateRepositoryProvider,
            a_2<MileLioStore> templateStoreProvider,
            a_2<DateUtils> checklistStoreProvider,
            a_2<RfiDateRequest> requestsProvider,
            a_2<AssigneeRequest> templateRequestsProvider,
            a_2<LbsSelectionHolderFactory> lbsFactoryProvider,
            a_2<SessionUserSync> userRepositoryProvider,
            a_2<ChecklistPresenter> projectHolderProvider,
            a_2<ConnectivityMonitor> networkStateProvider,
            a_2<SettingsRepository> checklistConfigProvider,
            a_2<ChecklistListTabSubject> syncEventsProvider)
    {
        return new MileLioPresenterFactory(templateRepositoryProvider, templateStoreProvider, checklistStoreProvider, requestsProvider,
                templateRequestsProvider, lbsFactoryProvider, userRepositoryProvider, projectHolderProvider, networkStateProvider,
                checklistConfigProvider, syncEventsProvider);
    }

    /**
     * Parameter order follows the presenter constructor. Each of the eleven types appears once, so
     * a misordered call fails to compile rather than wiring the wrong dependency.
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
        // All eleven providers are queried on every call, so whether dependencies are shared
        // between presenters depends only on how each provider is scoped.
        return newInstance(templateRepositoryProvider.get(), templateStoreProvider.get(), checklistStoreProvider.get(), requestsProvider.get(),
                templateRequestsProvider.get(), lbsFactoryProvider.get(), userRepositoryProvider.get(), projectHolderProvider.get(),
                networkStateProvider.get(), checklistConfigProvider.get(), syncEventsProvider.get());
    }

}
