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
import app.state.ViewerState;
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
import app.user.UserRequest;

/**
 * This implements raw javax.inject.Provider, and get narrows the return type to
 * ChecklistTemplatesFilterPresenter.
 */
public final class PresenterFactory implements javax.inject.Provider {
    private final javax.inject.Provider<ChecklistStatusSubject> contextProvider;
    private final javax.inject.Provider<FilterDataProvider> repositoryProvider;
    private final javax.inject.Provider<FilterModel> apiProvider;
    private final javax.inject.Provider<ViewerState> cacheProvider;
    private final javax.inject.Provider<SelranexRepository> networkProvider;
    private final javax.inject.Provider<SessionUserSync> storageProvider;
    private final javax.inject.Provider<AppContextProvider> authProvider;
    private final javax.inject.Provider<AssigneeListManager> syncProvider;
    private final javax.inject.Provider<FilterDueDateRequest> loggerProvider;
    private final javax.inject.Provider<AssigneeRequest> settingsProvider;
    private final javax.inject.Provider<CreatedBySubject> dispatcherProvider;
    private final javax.inject.Provider<UserRequest> schedulerProvider;
    private final javax.inject.Provider<OwnerSubject> clockProvider;
    private final javax.inject.Provider<SelranexSpecMultiSelectionSubject> resourceProvider;
    private final javax.inject.Provider<SelranexPriorityMultiSelectionSubject> eventBusProvider;
    private final javax.inject.Provider<SelectableIssueSubTypeSubject> preferencesProvider;
    private final javax.inject.Provider<IssueTypeRepository> fileProvider;
    private final javax.inject.Provider<IssueSubTypeRepository> paramsProvider;
    private final javax.inject.Provider<SettingsRepository> callbackProvider;
    private final javax.inject.Provider<MileLioSelectionSubject> factoryProvider;
    private final javax.inject.Provider<ListAttributeStream> mapperProvider;
    private final javax.inject.Provider<LbsQueryService> policyProvider;
    private final javax.inject.Provider<SelectionSubjects> validatorProvider;
    private final javax.inject.Provider<ChecklistRepository> formatterProvider;
    private final javax.inject.Provider<MileLioRepository> parserProvider;
    private final javax.inject.Provider<ChecklistSignatureSubject> holderProvider;
    private final javax.inject.Provider<FilterRequest> trackerProvider;
    private final javax.inject.Provider<DateUtils> pollerProvider;

    /**
     * Every provider is stored unresolved. None is queried until get is called.
     */
    public PresenterFactory(javax.inject.Provider<ChecklistStatusSubject> contextProvider, javax.inject.Provider<FilterDataProvider> repositoryProvider, javax.inject.Provider<FilterModel> apiProvider, javax.inject.Provider<ViewerState> cacheProvider, javax.inject.Provider<SelranexRepository> networkProvider, javax.inject.Provider<SessionUserSync> storageProvider, javax.inject.Provider<AppContextProvider> authProvider, javax.inject.Provider<AssigneeListManager> syncProvider, javax.inject.Provider<FilterDueDateRequest> loggerProvider, javax.inject.Provider<AssigneeRequest> settingsProvider, javax.inject.Provider<CreatedBySubject> dispatcherProvider, javax.inject.Provider<UserRequest> schedulerProvider, javax.inject.Provider<OwnerSubject> clockProvider, javax.inject.Provider<SelranexSpecMultiSelectionSubject> resourceProvider, javax.inject.Provider<SelranexPriorityMultiSelectionSubject> eventBusProvider, javax.inject.Provider<SelectableIssueSubTypeSubject> preferencesProvider, javax.inject.Provider<IssueTypeRepository> fileProvider, javax.inject.Provider<IssueSubTypeRepository> paramsProvider, javax.inject.Provider<SettingsRepository> callbackProvider, javax.inject.Provider<MileLioSelectionSubject> factoryProvider, javax.inject.Provider<ListAttributeStream> mapperProvider, javax.inject.Provider<LbsQueryService> policyProvider, javax.inject.Provider<SelectionSubjects> validatorProvider, javax.inject.Provider<ChecklistRepository> formatterProvider, javax.inject.Provider<MileLioRepository> parserProvider, javax.inject.Provider<ChecklistSignatureSubject> holderProvider, javax.inject.Provider<FilterRequest> trackerProvider, javax.inject.Provider<DateUtils> pollerProvider) {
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
    public static PresenterFactory create(javax.inject.Provider<ChecklistStatusSubject> contextProvider, javax.inject.Provider<FilterDataProvider> repositoryProvider, javax.inject.Provider<FilterModel> apiProvider, javax.inject.Provider<ViewerState> cacheProvider, javax.inject.Provider<SelranexRepository> networkProvider, javax.inject.Provider<SessionUserSync> storageProvider, javax.inject.Provider<AppContextProvider> authProvider, javax.inject.Provider<AssigneeListManager> syncProvider, javax.inject.Provider<FilterDueDateRequest> loggerProvider, javax.inject.Provider<AssigneeRequest> settingsProvider, javax.inject.Provider<CreatedBySubject> dispatcherProvider, javax.inject.Provider<UserRequest> schedulerProvider, javax.inject.Provider<OwnerSubject> clockProvider, javax.inject.Provider<SelranexSpecMultiSelectionSubject> resourceProvider, javax.inject.Provider<SelranexPriorityMultiSelectionSubject> eventBusProvider, javax.inject.Provider<SelectableIssueSubTypeSubject> preferencesProvider, javax.inject.Provider<IssueTypeRepository> fileProvider, javax.inject.Provider<IssueSubTypeRepository> paramsProvider, javax.inject.Provider<SettingsRepository> callbackProvider, javax.inject.Provider<MileLioSelectionSubject> factoryProvider, javax.inject.Provider<ListAttributeStream> mapperProvider, javax.inject.Provider<LbsQueryService> policyProvider, javax.inject.Provider<SelectionSubjects> validatorProvider, javax.inject.Provider<ChecklistRepository> formatterProvider, javax.inject.Provider<MileLioRepository> parserProvider, javax.inject.Provider<ChecklistSignatureSubject> holderProvider, javax.inject.Provider<FilterRequest> trackerProvider, javax.inject.Provider<DateUtils> pollerProvider) {
        return new PresenterFactory(contextProvider, repositoryProvider, apiProvider, cacheProvider, networkProvider, storageProvider, authProvider, syncProvider, loggerProvider, settingsProvider, dispatcherProvider, schedulerProvider, clockProvider, resourceProvider, eventBusProvider, preferencesProvider, fileProvider, paramsProvider, callbackProvider, factoryProvider, mapperProvider, policyProvider, validatorProvider, formatterProvider, parserProvider, holderProvider, trackerProvider, pollerProvider);
    }

    /**
     * This builds the presenter from already resolved dependencies without needing any provider.
     * Arguments are passed positionally to the presenter constructor, so this parameter order must
     * match that constructor.
     */
    public static ChecklistTemplatesFilterPresenter newPresenter(ChecklistStatusSubject signatureSubject, FilterDataProvider repository, FilterModel api, ViewerState cache, SelranexRepository network, SessionUserSync storage, AppContextProvider auth, AssigneeListManager sync, FilterDueDateRequest logger, AssigneeRequest settings, CreatedBySubject dispatcher, UserRequest scheduler, OwnerSubject clock, SelranexSpecMultiSelectionSubject resource, SelranexPriorityMultiSelectionSubject eventBus, SelectableIssueSubTypeSubject preferences, IssueTypeRepository file, IssueSubTypeRepository params, SettingsRepository callback, MileLioSelectionSubject factory, ListAttributeStream mapper, LbsQueryService policy, SelectionSubjects validator, ChecklistRepository formatter, MileLioRepository parser, ChecklistSignatureSubject holder, FilterRequest tracker, DateUtils poller) {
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
