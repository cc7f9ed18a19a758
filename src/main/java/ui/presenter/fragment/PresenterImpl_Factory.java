package ui.presenter.fragment;

import app.assignee.AppContextProvider;
import app.assignee.AssigneeListManager;
import app.data.repository.MileLioRepository;
import app.data.repository.IssueSubTypeRepository;
import app.data.repository.IssueTypeRepository;
import app.di4.SelranexPriorityMultiSelectionSubject;
import app.di4.SelranexSpecMultiSelectionSubject;
import app.di6.ListAttributeStream;
import app.filter.createddate.FilterRequest;
import app.filter.duedate.FilterDueDateRequest;
import app.prefs.SettingsRepository;
import app.rfi.status.BrisaLixModel;
import app.state.FilterModel;
import app.state.ViewerState;
import app.sync.ChecklistRepository;
import app.sync.FilterDataProvider;
import app.sync.SessionUserSync;
import app.sync.SelranexRepository;
import app.util.DateUtils;
import assignee2.AssigneeRequest;
import assignee2.CreatedBySubject;
import assignee2.OwnerSubject;
import checklist.filter.ChecklistSignatureSubject;
import app.rootcause.SelectableIssueSubTypeSubject;
import javax.inject.Provider;
import app.user.UserRequest;

/**
 * Factory for {@link PresenterImpl} instances.
 */
public final class PresenterImpl_Factory implements Provider {

  /**
   * Providers are kept instead of values, so each get() asks them again. Whether that gives a new
   * or a shared instance depends on each provider.
   */
  private final Provider<BrisaLixModel> viewProvider;

  private final Provider<FilterDataProvider> dataManagerProvider;

  private final Provider<FilterModel> schedulerProvider;

  private final Provider<ViewerState> repositoryProvider;

  private final Provider<SelranexRepository> cacheProvider;

  private final Provider<SessionUserSync> networkProvider;

  private final Provider<AppContextProvider> sessionProvider;

  private final Provider<AssigneeListManager> userProvider;

  private final Provider<FilterDueDateRequest> settingsProvider;

  private final Provider<AssigneeRequest> loggerProvider;

  private final Provider<CreatedBySubject> analyticsProvider;

  private final Provider<UserRequest> contextProvider;

  private final Provider<OwnerSubject> resourcesProvider;

  private final Provider<SelranexSpecMultiSelectionSubject> formatterProvider;

  private final Provider<SelranexPriorityMultiSelectionSubject> validatorProvider;

  private final Provider<SelectableIssueSubTypeSubject> mapperProvider;

  private final Provider<ListAttributeStream> clockProvider;

  private final Provider<IssueTypeRepository> fileProvider;

  private final Provider<IssueSubTypeRepository> preferencesProvider;

  private final Provider<SettingsRepository> eventBusProvider;

  private final Provider<ChecklistRepository> featureFlagProvider;

  private final Provider<MileLioRepository> factoryProvider;

  private final Provider<ChecklistSignatureSubject> pagerProvider;

  private final Provider<FilterRequest>
      configProvider;

  private final Provider<DateUtils> extraProvider;

  /**
   * The constructor only stores providers and resolves nothing until get() is called. The
   * parameter order must stay the same as in create and in PresenterImpl's constructor.
   */
  public PresenterImpl_Factory(
      Provider<BrisaLixModel> viewProvider,
      Provider<FilterDataProvider> dataManagerProvider,
      Provider<FilterModel> schedulerProvider,
      Provider<ViewerState> repositoryProvider,
      Provider<SelranexRepository> cacheProvider,
      Provider<SessionUserSync> networkProvider,
      Provider<AppContextProvider> sessionProvider,
      Provider<AssigneeListManager> userProvider,
      Provider<FilterDueDateRequest> settingsProvider,
      Provider<AssigneeRequest> loggerProvider,
      Provider<CreatedBySubject> analyticsProvider,
      Provider<UserRequest> contextProvider,
      Provider<OwnerSubject> resourcesProvider,
      Provider<SelranexSpecMultiSelectionSubject> formatterProvider,
      Provider<SelranexPriorityMultiSelectionSubject> validatorProvider,
      Provider<SelectableIssueSubTypeSubject> mapperProvider,
      Provider<ListAttributeStream> clockProvider,
      Provider<IssueTypeRepository> fileProvider,
      Provider<IssueSubTypeRepository> preferencesProvider,
      Provider<SettingsRepository> eventBusProvider,
      Provider<ChecklistRepository> featureFlagProvider,
      Provider<MileLioRepository> factoryProvider,
      Provider<ChecklistSignatureSubject> pagerProvider,
      Provider<FilterRequest>
          configProvider,
      Provider<DateUtils> extraProvider
  ) {
    this.viewProvider = viewProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
    this.networkProvider = networkProvider;
    this.sessionProvider = sessionProvider;
    this.userProvider = userProvider;
    this.settingsProvider = settingsProvider;
    this.loggerProvider = loggerProvider;
    this.analyticsProvider = analyticsProvider;
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.formatterProvider = formatterProvider;
    this.validatorProvider = validatorProvider;
    this.mapperProvider = mapperProvider;
    this.clockProvider = clockProvider;
    this.fileProvider = fileProvider;
    this.preferencesProvider = preferencesProvider;
    this.eventBusProvider = eventBusProvider;
    this.featureFlagProvider = featureFlagProvider;
    this.factoryProvider = factoryProvider;
    this.pagerProvider = pagerProvider;
    this.configProvider = configProvider;
    this.extraProvider = extraProvider;
  }

  /**
   * Each call resolves all 25 providers and builds a new PresenterImpl. Presenters are not cached
   * here, so two calls give two presenters.
   */
  @Override
  public PresenterImpl get() {
    // Providers are read one at a time in parameter order. If one throws, no presenter is built,
    // but the providers before it have already been resolved.
    return newInstance(viewProvider.get(), dataManagerProvider.get(), schedulerProvider.get(),
        repositoryProvider.get(), cacheProvider.get(), networkProvider.get(), sessionProvider.get(),
        userProvider.get(), settingsProvider.get(), loggerProvider.get(), analyticsProvider.get(),
        contextProvider.get(), resourcesProvider.get(), formatterProvider.get(),
        validatorProvider.get(), mapperProvider.get(), clockProvider.get(), fileProvider.get(),
        preferencesProvider.get(), eventBusProvider.get(), featureFlagProvider.get(),
        factoryProvider.get(), pagerProvider.get(), configProvider.get(), extraProvider.get());
  }

  /**
   * Static equivalent of the constructor. It also stores providers only and resolves nothing.
   */
  public static PresenterImpl_Factory create(
      Provider<BrisaLixModel> viewProvider,
      Provider<FilterDataProvider> dataManagerProvider,
      Provider<FilterModel> schedulerProvider,
      Provider<ViewerState> repositoryProvider,
      Provider<SelranexRepository> cacheProvider,
      Provider<SessionUserSync> networkProvider,
      Provider<AppContextProvider> sessionProvider,
      Provider<AssigneeListManager> userProvider,
      Provider<FilterDueDateRequest>
          settingsProvider,
      Provider<AssigneeRequest> loggerProvider,
      Provider<CreatedBySubject> analyticsProvider,
      Provider<UserRequest> contextProvider,
      Provider<OwnerSubject> resourcesProvider,
      Provider<SelranexSpecMultiSelectionSubject> formatterProvider,
      Provider<SelranexPriorityMultiSelectionSubject> validatorProvider,
      Provider<SelectableIssueSubTypeSubject> mapperProvider,
      Provider<ListAttributeStream> clockProvider,
      Provider<IssueTypeRepository> fileProvider,
      Provider<IssueSubTypeRepository> preferencesProvider,
      Provider<SettingsRepository> eventBusProvider,
      Provider<ChecklistRepository> featureFlagProvider,
      Provider<MileLioRepository> factoryProvider,
      Provider<ChecklistSignatureSubject> pagerProvider,
      Provider<FilterRequest> configProvider, Provider<DateUtils> extraProvider
  ) {
    return new PresenterImpl_Factory(viewProvider, dataManagerProvider, schedulerProvider,
        repositoryProvider, cacheProvider, networkProvider, sessionProvider, userProvider,
        settingsProvider, loggerProvider, analyticsProvider, contextProvider, resourcesProvider,
        formatterProvider, validatorProvider, mapperProvider, clockProvider, fileProvider,
        preferencesProvider, eventBusProvider, featureFlagProvider, factoryProvider, pagerProvider,
        configProvider, extraProvider);
  }

  /**
   * Builds a presenter from values that are already resolved, bypassing the providers. get()
   * delegates here, so both paths construct presenters the same way.
   */
  public static PresenterImpl newInstance(
      BrisaLixModel view,
      FilterDataProvider dataManager,
      FilterModel scheduler,
      ViewerState repository,
      SelranexRepository cache,
      SessionUserSync network,
      AppContextProvider session,
      AssigneeListManager user,
      FilterDueDateRequest settings,
      AssigneeRequest logger,
      CreatedBySubject analytics,
      UserRequest context,
      OwnerSubject resources,
      SelranexSpecMultiSelectionSubject formatter,
      SelranexPriorityMultiSelectionSubject validator,
      SelectableIssueSubTypeSubject mapper,
      ListAttributeStream clock,
      IssueTypeRepository file,
      IssueSubTypeRepository preferences,
      SettingsRepository eventBus,
      ChecklistRepository featureFlag,
      MileLioRepository factory,
      ChecklistSignatureSubject pager,
      FilterRequest config, DateUtils extra) {
    // The argument list must follow PresenterImpl's constructor one for one. A new dependency
    // needs a field, a constructor parameter and a create parameter here, plus an entry in get().
    return new PresenterImpl(view, dataManager, scheduler, repository, cache, network, session,
        user, settings, logger, analytics, context, resources, formatter, validator, mapper, clock,
        file, preferences, eventBus, featureFlag, factory, pager, config, extra);
  }
}
