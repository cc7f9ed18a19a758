/*
 * Builds PresenterImpl instances for dependency injection. The constructor and the static create
 * only store twenty-five providers, one for each PresenterImpl constructor parameter, and nothing
 * is resolved at that point. get pulls one value from every provider and hands them to
 * newInstance, which calls the PresenterImpl constructor. The field list, the constructor, create,
 * get and newInstance all follow the PresenterImpl parameter order, since every value is passed by
 * position.
 */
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
   * Provider for the first PresenterImpl argument. Like every provider field below, it is final,
   * set once in the constructor and read only in get, so no provider is asked for a value while
   * the factory is being built.
   */
  private final Provider<BrisaLixModel> statusSubjectProvider;

  private final Provider<FilterDataProvider> filterServiceProvider;

  private final Provider<FilterModel> filterStoreProvider;

  private final Provider<ViewerState> filterTrackerProvider;

  /**
   * filterCacheProvider yields a SelranexRepository, and featureFlagsProvider and
   * templateMapperProvider further down yield a SettingsRepository and a MileLioRepository. These
   * names describe roles, not types.
   */
  private final Provider<SelranexRepository> filterCacheProvider;

  private final Provider<SessionUserSync> userSessionProvider;

  private final Provider<AppContextProvider> resourcesProvider;

  private final Provider<AssigneeListManager> assigneeRepositoryProvider;

  /**
   * Due-date filter request provider, separate from createdDateFilterRequestProvider further down,
   * whose type is the createddate package's FilterRequest.
   */
  private final Provider<FilterDueDateRequest> dueDateFilterRequestProvider;

  /**
   * assigneeSelectionRequestProvider yields an AssigneeRequest and createdByRequestProvider yields
   * a CreatedBySubject, in slots ten and eleven.
   */
  private final Provider<AssigneeRequest> assigneeSelectionRequestProvider;

  private final Provider<CreatedBySubject> createdByRequestProvider;

  /**
   * userRequestProvider yields a UserRequest while projectUserRequestProvider below yields an
   * OwnerSubject, so identify these slots by type when editing.
   */
  private final Provider<UserRequest> userRequestProvider;

  private final Provider<OwnerSubject> projectUserRequestProvider;

  private final Provider<SelranexSpecMultiSelectionSubject> specSectionSubjectProvider;

  private final Provider<SelranexPriorityMultiSelectionSubject> priorityMultiSelectionSubjectProvider;

  /**
   * There are two sub-type providers: this one yields the selectable subject, and
   * issueSubTypeDataProvider yields the repository. They fill positions sixteen and nineteen and
   * must not be swapped.
   */
  private final Provider<SelectableIssueSubTypeSubject> issueSubTypeSubjectProvider;

  private final Provider<ListAttributeStream> selectableListAttributeStreamProvider;

  private final Provider<IssueTypeRepository> filterTypeRepositoryProvider;

  private final Provider<IssueSubTypeRepository> issueSubTypeDataProvider;

  private final Provider<SettingsRepository> featureFlagsProvider;

  private final Provider<ChecklistRepository> checklistRepositoryProvider;

  private final Provider<MileLioRepository> templateMapperProvider;

  private final Provider<ChecklistSignatureSubject> checklistSignatureSubjectProvider;

  /**
   * The only FilterRequest here is the one imported from the createddate package, and it fills the
   * createdDateFilterRequest slot, twenty-fourth of twenty-five.
   */
  private final Provider<FilterRequest>
      createdDateFilterRequestProvider;

  /**
   * Last provider, matching the dateUtils parameter that ends every list.
   */
  private final Provider<DateUtils> dateUtilsProvider;

  public PresenterImpl_Factory(
      Provider<BrisaLixModel> statusSubjectProvider,
      Provider<FilterDataProvider> filterServiceProvider,
      Provider<FilterModel> filterStoreProvider,
      Provider<ViewerState> filterTrackerProvider,
      Provider<SelranexRepository> filterCacheProvider,
      Provider<SessionUserSync> userSessionProvider,
      Provider<AppContextProvider> resourcesProvider,
      Provider<AssigneeListManager> assigneeRepositoryProvider,
      Provider<FilterDueDateRequest> dueDateFilterRequestProvider,
      Provider<AssigneeRequest> assigneeSelectionRequestProvider,
      Provider<CreatedBySubject> createdByRequestProvider,
      Provider<UserRequest> userRequestProvider,
      Provider<OwnerSubject> projectUserRequestProvider,
      Provider<SelranexSpecMultiSelectionSubject> specSectionSubjectProvider,
      Provider<SelranexPriorityMultiSelectionSubject> priorityMultiSelectionSubjectProvider,
      Provider<SelectableIssueSubTypeSubject> issueSubTypeSubjectProvider,
      Provider<ListAttributeStream> selectableListAttributeStreamProvider,
      Provider<IssueTypeRepository> filterTypeRepositoryProvider,
      Provider<IssueSubTypeRepository> issueSubTypeDataProvider,
      Provider<SettingsRepository> featureFlagsProvider,
      Provider<ChecklistRepository> checklistRepositoryProvider,
      Provider<MileLioRepository> templateMapperProvider,
      Provider<ChecklistSignatureSubject> checklistSignatureSubjectProvider,
      Provider<FilterRequest>
          createdDateFilterRequestProvider,
      Provider<DateUtils> dateUtilsProvider
  ) {
    // The assignments only store the providers and none of them is consulted here, so a provider
    // only has to be able to supply a value by the time get is first called.
    this.statusSubjectProvider = statusSubjectProvider;
    this.filterServiceProvider = filterServiceProvider;
    this.filterStoreProvider = filterStoreProvider;
    this.filterTrackerProvider = filterTrackerProvider;
    this.filterCacheProvider = filterCacheProvider;
    this.userSessionProvider = userSessionProvider;
    this.resourcesProvider = resourcesProvider;
    this.assigneeRepositoryProvider = assigneeRepositoryProvider;
    this.dueDateFilterRequestProvider = dueDateFilterRequestProvider;
    this.assigneeSelectionRequestProvider = assigneeSelectionRequestProvider;
    this.createdByRequestProvider = createdByRequestProvider;
    this.userRequestProvider = userRequestProvider;
    this.projectUserRequestProvider = projectUserRequestProvider;
    this.specSectionSubjectProvider = specSectionSubjectProvider;
    this.priorityMultiSelectionSubjectProvider = priorityMultiSelectionSubjectProvider;
    this.issueSubTypeSubjectProvider = issueSubTypeSubjectProvider;
    this.selectableListAttributeStreamProvider = selectableListAttributeStreamProvider;
    this.filterTypeRepositoryProvider = filterTypeRepositoryProvider;
    this.issueSubTypeDataProvider = issueSubTypeDataProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.checklistRepositoryProvider = checklistRepositoryProvider;
    this.templateMapperProvider = templateMapperProvider;
    this.checklistSignatureSubjectProvider = checklistSignatureSubjectProvider;
    this.createdDateFilterRequestProvider = createdDateFilterRequestProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  /**
   * Each call builds a new PresenterImpl, but whether its dependencies are new or shared is
   * decided by each provider.
   */
  @Override
  public PresenterImpl get() {
    // Java evaluates arguments from left to right, so the providers are invoked in parameter
    // order, statusSubjectProvider first and dateUtilsProvider twenty-fifth. If a provider throws,
    // the remaining providers are not called and no PresenterImpl is built.
    return newInstance(statusSubjectProvider.get(), filterServiceProvider.get(), filterStoreProvider.get(),
        filterTrackerProvider.get(), filterCacheProvider.get(), userSessionProvider.get(), resourcesProvider.get(),
        assigneeRepositoryProvider.get(), dueDateFilterRequestProvider.get(), assigneeSelectionRequestProvider.get(), createdByRequestProvider.get(),
        userRequestProvider.get(), projectUserRequestProvider.get(), specSectionSubjectProvider.get(),
        priorityMultiSelectionSubjectProvider.get(), issueSubTypeSubjectProvider.get(), selectableListAttributeStreamProvider.get(), filterTypeRepositoryProvider.get(),
        issueSubTypeDataProvider.get(), featureFlagsProvider.get(), checklistRepositoryProvider.get(),
        templateMapperProvider.get(), checklistSignatureSubjectProvider.get(), createdDateFilterRequestProvider.get(), dateUtilsProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same twenty-five providers in the
   * same order.
   */
  public static PresenterImpl_Factory create(
      Provider<BrisaLixModel> statusSubjectProvider,
      Provider<FilterDataProvider> filterServiceProvider,
      Provider<FilterModel> filterStoreProvider,
      Provider<ViewerState> filterTrackerProvider,
      Provider<SelranexRepository> filterCacheProvider,
      Provider<SessionUserSync> userSessionProvider,
      Provider<AppContextProvider> resourcesProvider,
      Provider<AssigneeListManager> assigneeRepositoryProvider,
      Provider<FilterDueDateRequest>
          dueDateFilterRequestProvider,
      Provider<AssigneeRequest> assigneeSelectionRequestProvider,
      Provider<CreatedBySubject> createdByRequestProvider,
      Provider<UserRequest> userRequestProvider,
      Provider<OwnerSubject> projectUserRequestProvider,
      Provider<SelranexSpecMultiSelectionSubject> specSectionSubjectProvider,
      Provider<SelranexPriorityMultiSelectionSubject> priorityMultiSelectionSubjectProvider,
      Provider<SelectableIssueSubTypeSubject> issueSubTypeSubjectProvider,
      Provider<ListAttributeStream> selectableListAttributeStreamProvider,
      Provider<IssueTypeRepository> filterTypeRepositoryProvider,
      Provider<IssueSubTypeRepository> issueSubTypeDataProvider,
      Provider<SettingsRepository> featureFlagsProvider,
      Provider<ChecklistRepository> checklistRepositoryProvider,
      Provider<MileLioRepository> templateMapperProvider,
      Provider<ChecklistSignatureSubject> checklistSignatureSubjectProvider,
      Provider<FilterRequest> createdDateFilterRequestProvider, Provider<DateUtils> dateUtilsProvider
  ) {
    // Passes every provider through unchanged and in position.
    return new PresenterImpl_Factory(statusSubjectProvider, filterServiceProvider, filterStoreProvider,
        filterTrackerProvider, filterCacheProvider, userSessionProvider, resourcesProvider, assigneeRepositoryProvider,
        dueDateFilterRequestProvider, assigneeSelectionRequestProvider, createdByRequestProvider, userRequestProvider, projectUserRequestProvider,
        specSectionSubjectProvider, priorityMultiSelectionSubjectProvider, issueSubTypeSubjectProvider, selectableListAttributeStreamProvider, filterTypeRepositoryProvider,
        issueSubTypeDataProvider, featureFlagsProvider, checklistRepositoryProvider, templateMapperProvider, checklistSignatureSubjectProvider,
        createdDateFilterRequestProvider, dateUtilsProvider);
  }

  /**
   * Builds a PresenterImpl from values that are already resolved, so callers that hold such values
   * can skip the providers. It is the only path by which get reaches the PresenterImpl
   * constructor.
   */
  public static PresenterImpl newInstance(
      BrisaLixModel statusSubject,
      FilterDataProvider filterService,
      FilterModel filterStore,
      ViewerState filterTracker,
      SelranexRepository filterCache,
      SessionUserSync userSession,
      AppContextProvider resources,
      AssigneeListManager assigneeRepository,
      FilterDueDateRequest dueDateFilterRequest,
      AssigneeRequest assigneeSelectionRequest,
      CreatedBySubject createdByRequest,
      UserRequest userRequest,
      OwnerSubject projectUserRequest,
      SelranexSpecMultiSelectionSubject specSectionSubject,
      SelranexPriorityMultiSelectionSubject priorityMultiSelectionSubject,
      SelectableIssueSubTypeSubject issueSubTypeSubject,
      ListAttributeStream selectableListAttributeStream,
      IssueTypeRepository filterTypeRepository,
      IssueSubTypeRepository issueSubTypeData,
      SettingsRepository featureFlags,
      ChecklistRepository checklistRepository,
      MileLioRepository templateMapper,
      ChecklistSignatureSubject checklistSignatureSubject,
      FilterRequest createdDateFilterRequest, DateUtils dateUtils) {
    // Forwards all twenty-five values in their declared order. A change to the PresenterImpl
    // constructor signature must be matched here, in get, and in the provider fields, the
    // constructor and create.
    return new PresenterImpl(statusSubject, filterService, filterStore, filterTracker, filterCache, userSession, resources,
        assigneeRepository, dueDateFilterRequest, assigneeSelectionRequest, createdByRequest, userRequest, projectUserRequest, specSectionSubject, priorityMultiSelectionSubject, issueSubTypeSubject, selectableListAttributeStream,
        filterTypeRepository, issueSubTypeData, featureFlags, checklistRepository, templateMapper, checklistSignatureSubject, createdDateFilterRequest, dateUtils);
  }
}
