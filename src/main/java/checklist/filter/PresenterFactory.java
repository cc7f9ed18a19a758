package checklist.filter;

import app.assignee.AppContextProvider;
import app.assignee.AssigneeListManager;
import app.checklist.status.ChecklistStatusSubject;
import app.data.repository.MileLioRepository;
import app.data.repository.IssueSubTypeRepository;
import app.data.repository.IssueTypeRepository;
import app.di4.SelranexPriorityMultiSelectionSubject;
import app.di4.SelranexSpecMultiSelectionSubject;
import app.di6.ListAttributeStream;
import app.filter.createddate.FilterRequest;
import app.filter.duedate.FilterDueDateRequest;
import app.issues.list.SelectionSubjects;
import app.prefs.SettingsRepository;
import app.state.FilterModel;
import app.state.ViewerState2;
import app.sync.ChecklistRepository;
import app.sync.FilterDataProvider;
import app.sync.LbsQueryService;
import app.sync.SessionUserSync;
import app.sync.SelranexRepository;
import app.util.DateUtils;
import assignee2.AssigneeRequest;
import assignee2.CreatedBySubject;
import assignee2.OwnerSubject;
import app.rootcause.SelectableIssueSubTypeSubject;
import app.schedulers.Schedulers;

/**
 * This implements raw Q9.a_2, and get narrows the return type to
 * ChecklistTemplatesFilterPresenter.
 */
public final class PresenterFactory implements Q9.a_2 {
    private final Q9.a_2<ChecklistStatusSubject> contextProvider;
    private final Q9.a_2<FilterDataProvider> repositoryProvider;
    private final Q9.a_2<FilterModel> apiProvider;
    private final Q9.a_2<ViewerState2> cacheProvider;
    private final Q9.a_2<SelranexRepository> networkProvider;
    private final Q9.a_2<SessionUserSync> storageProvider;
    private final Q9.a_2<AppContextProvider> authProvider;
    private final Q9.a_2<AssigneeListManager> syncProvider;
    private final Q9.a_2<FilterDueDateRequest> loggerProvider;
    private final Q9.a_2<AssigneeRequest> settingsProvider;
    private final Q9.a_2<CreatedBySubject> dispatcherProvider;
    private final Q9.a_2<Schedulers> schedulerProvider;
    private final Q9.a_2<OwnerSubject> clockProvider;
    private final Q9.a_2<SelranexSpecMultiSelectionSubject> resourceProvider;
    private final Q9.a_2<SelranexPriorityMultiSelectionSubject> eventBusProvider;
    private final Q9.a_2<SelectableIssueSubTypeSubject> preferencesProvider;
    private final Q9.a_2<IssueTypeRepository> fileProvider;
    private final Q9.a_2<IssueSubTypeRepository> paramsProvider;
    private final Q9.a_2<SettingsRepository> callbackProvider;
    private final Q9.a_2<MileLioSelectionSubject> factoryProvider;
    private final Q9.a_2<ListAttributeStream> mapperProvider;
    private final Q9.a_2<LbsQueryService> policyProvider;
    private final Q9.a_2<SelectionSubjects> validatorProvider;
    private final Q9.a_2<ChecklistRepository> formatterProvider;
    private final Q9.a_2<MileLioRepository> parserProvider;
    private final Q9.a_2<ChecklistSignatureSubject> holderProvider;
    private final Q9.a_2<FilterRequest> trackerProvider;
    private final Q9.a_2<DateUtils> pollerProvider;

    /**
     * Every provider is stored unresolved. None is queried until get is called.
     */
    public PresenterFactory(Q9.a_2<ChecklistStatusSubject> contextProvider, Q9.a_2<FilterDataProvider> repositoryProvider, Q9.a_2<FilterModel> apiProvider, Q9.a_2<ViewerState2> cacheProvider, Q9.a_2<SelranexRepository> networkProvider, Q9.a_2<SessionUserSync> storageProvider, Q9.a_2<AppContextProvider> authProvider, Q9.a_2<AssigneeListManager> syncProvider, Q9.a_2<FilterDueDateRequest> loggerProvider, Q9.a_2<AssigneeRequest> settingsProvider, Q9.a_2<CreatedBySubject> dispatcherProvider, Q9.a_2<Schedulers> schedulerProvider, Q9.a_2<OwnerSubject> clockProvider, Q9.a_2<SelranexSpecMultiSelectionSubject> resourceProvider, Q9.a_2<SelranexPriorityMultiSelectionSubject> eventBusProvider, Q9.a_2<SelectableIssueSubTypeSubject> preferencesProvider, Q9.a_2<IssueTypeRepository> fileProvider, Q9.a_2<IssueSubTypeRepository> paramsProvider, Q9.a_2<SettingsRepository> callbackProvider, Q9.a_2<MileLioSelectionSubject> factoryProvider, Q9.a_2<ListAttributeStream> mapperProvider, Q9.a_2<LbsQueryService> policyProvider, Q9.a_2<SelectionSubjects> validatorProvider, Q9.a_2<ChecklistRepository> formatterProvider, Q9.a_2<MileLioRepository> parserProvider, Q9.a_2<ChecklistSignatureSubject> holderProvider, Q9.a_2<FilterRequest> trackerProvider, Q9.a_2<DateUtils> pollerProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
        this.apiProvider = apiProvider;
        this.cacheProvider = cacheProvider;
        this.networkProvider = networkProvider;
        this.storageProvider = storageProvider;
        this.authProvider = authProvider;
        this.syncProvider = syncProvider;
        this.loggerProvider = loggerProvider;
        this.settingsProvider = settingsProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.schedulerProvider = schedulerProvider;
        this.clockProvider = clockProvider;
        this.resourceProvider = resourceProvider;
        this.eventBusProvider = eventBusProvider;
        this.preferencesProvider = preferencesProvider;
        this.fileProvider = fileProvider;
        this.paramsProvider = paramsProvider;
        this.callbackProvider = callbackProvider;
        this.factoryProvider = factoryProvider;
        this.mapperProvider = mapperProvider;
        this.policyProvider = policyProvider;
        this.validatorProvider = validatorProvider;
        this.formatterProvider = formatterProvider;
        this.parserProvider = parserProvider;
        this.holderProvider = holderProvider;
        this.trackerProvider = trackerProvider;
        this.pollerProvider = pollerProvider;
    }

    /**
     * This is a static equivalent of the constructor and takes the same 28 providers in the same
     * order.
     */
    public static PresenterFactory create(Q9.a_2<ChecklistStatusSubject> contextProvider, Q9.a_2<FilterDataProvider> repositoryProvider, Q9.a_2<FilterModel> apiProvider, Q9.a_2<ViewerState2> cacheProvider, Q9.a_2<SelranexRepository> networkProvider, Q9.a_2<SessionUserSync> storageProvider, Q9.a_2<AppContextProvider> authProvider, Q9.a_2<AssigneeListManager> syncProvider, Q9.a_2<FilterDueDateRequest> loggerProvider, Q9.a_2<AssigneeRequest> settingsProvider, Q9.a_2<CreatedBySubject> dispatcherProvider, Q9.a_2<Schedulers> schedulerProvider, Q9.a_2<OwnerSubject> clockProvider, Q9.a_2<SelranexSpecMultiSelectionSubject> resourceProvider, Q9.a_2<SelranexPriorityMultiSelectionSubject> eventBusProvider, Q9.a_2<SelectableIssueSubTypeSubject> preferencesProvider, Q9.a_2<IssueTypeRepository> fileProvider, Q9.a_2<IssueSubTypeRepository> paramsProvider, Q9.a_2<SettingsRepository> callbackProvider, Q9.a_2<MileLioSelectionSubject> factoryProvider, Q9.a_2<ListAttributeStream> mapperProvider, Q9.a_2<LbsQueryService> policyProvider, Q9.a_2<SelectionSubjects> validatorProvider, Q9.a_2<ChecklistRepository> formatterProvider, Q9.a_2<MileLioRepository> parserProvider, Q9.a_2<ChecklistSignatureSubject> holderProvider, Q9.a_2<FilterRequest> trackerProvider, Q9.a_2<DateUtils> pollerProvider) {
        return new PresenterFactory(contextProvider, repositoryProvider, apiProvider, cacheProvider, networkProvider, storageProvider, authProvider, syncProvider, loggerProvider, settingsProvider, dispatcherProvider, schedulerProvider, clockProvider, resourceProvider, eventBusProvider, preferencesProvider, fileProvider, paramsProvider, callbackProvider, factoryProvider, mapperProvider, policyProvider, validatorProvider, formatterProvider, parserProvider, holderProvider, trackerProvider, pollerProvider);
    }

    /**
     * This builds the presenter from already resolved dependencies without needing any provider.
     * Arguments are passed positionally to the presenter constructor, so this parameter order must
     * match that constructor.
     */
    public static ChecklistTemplatesFilterPresenter newPresenter(ChecklistStatusSubject signatureSubject, FilterDataProvider repository, FilterModel api, ViewerState2 cache, SelranexRepository network, SessionUserSync storage, AppContextProvider auth, AssigneeListManager sync, FilterDueDateRequest logger, AssigneeRequest settings, CreatedBySubject dispatcher, Schedulers scheduler, OwnerSubject clock, SelranexSpecMultiSelectionSubject resource, SelranexPriorityMultiSelectionSubject eventBus, SelectableIssueSubTypeSubject preferences, IssueTypeRepository file, IssueSubTypeRepository params, SettingsRepository callback, MileLioSelectionSubject factory, ListAttributeStream mapper, LbsQueryService policy, SelectionSubjects validator, ChecklistRepository formatter, MileLioRepository parser, ChecklistSignatureSubject holder, FilterRequest tracker, DateUtils poller) {
        return new ChecklistTemplatesFilterPresenter(signatureSubject, repository, api, cache, network, storage, auth, sync, logger, settings, dispatcher, scheduler, clock, resource, eventBus, preferences, file, params, callback, factory, mapper, policy, validator, formatter, parser, holder, tracker, poller);
    }

    /**
     * Every call queries all 28 providers afresh and builds a new presenter. The result is never
     * cached, so two calls give two distinct presenters, each with whatever its providers return
     * at that moment.
     */
    @Override
    public ChecklistTemplatesFilterPresenter get() {
        return newPresenter(this.contextProvider.get(), this.repositoryProvider.get(), this.apiProvider.get(), this.cacheProvider.get(), this.networkProvider.get(), this.storageProvider.get(), this.authProvider.get(), this.syncProvider.get(), this.loggerProvider.get(), this.settingsProvider.get(), this.dispatcherProvider.get(), this.schedulerProvider.get(), this.clockProvider.get(), this.resourceProvider.get(), this.eventBusProvider.get(), this.preferencesProvider.get(), this.fileProvider.get(), this.paramsProvider.get(), this.callbackProvider.get(), this.factoryProvider.get(), this.mapperProvider.get(), this.policyProvider.get(), this.validatorProvider.get(), this.formatterProvider.get(), this.parserProvider.get(), this.holderProvider.get(), this.trackerProvider.get(), this.pollerProvider.get());
    }
}
