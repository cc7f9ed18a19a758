/*
 * Builds ChecklistFilterPresenter instances for dependency injection from 29 javax.inject Provider
 * handles. The constructor and the static create factory only store the handles; nothing is
 * resolved until get() is called. Each get() call asks every handle for an instance, in parameter
 * order, and passes the results to createBase. createBase calls the ChecklistFilterPresenter
 * constructor with new, so every get() returns a fresh presenter even when the handles hand back
 * shared dependencies. createBase can also be called directly with ready instances, skipping the
 * handles entirely.
 */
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
import app.presenters.ChecklistPresenter;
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

import javax.inject.Provider;

/**
 * get() returns ChecklistFilterPresenter, the type argument given to Provider here.
 */
public final class AvailableChecklistFilterPresenterBaseProvider implements Provider<ChecklistFilterPresenter> {
  /**
   * All 29 fields are final and set only in the constructor. Each holds a handle rather than an
   * instance, so a dependency is obtained anew at every get() call, and its lifetime depends on
   * how that handle was bound.
   */
  private final Provider<ChecklistStatusSubject> checklistStatusSubjectProvider;
  private final Provider<FilterDataProvider> filterDataServiceProvider;
  private final Provider<FilterModel> filterStoreProvider;
  private final Provider<ViewerState> viewerStateProvider;
  private final Provider<SelranexRepository> selranexRepositoryProvider;
  private final Provider<SessionUserSync> userSessionStateProvider;
  private final Provider<AppContextProvider> appContextProviderProvider;
  private final Provider<AssigneeListManager> assigneeManagerProvider;
  private final Provider<FilterDueDateRequest> filterDueDateRequestProvider;
  private final Provider<AssigneeRequest> assigneeRequestProvider;
  private final Provider<CreatedBySubject> createdBySubjectProvider;
  private final Provider<UserRequest> userRequestProvider;
  private final Provider<OwnerSubject> ownerSubjectProvider;
  private final Provider<SelranexSpecMultiSelectionSubject> specSubjectProvider;
  private final Provider<SelranexPriorityMultiSelectionSubject> selranexPrioritySubjectProvider;
  private final Provider<SelectableIssueSubTypeSubject> issueSubTypeSubjectProvider;
  private final Provider<IssueTypeRepository> issueTypesRepositoryProvider;
  private final Provider<IssueSubTypeRepository> issueSubTypesRepositoryProvider;
  private final Provider<SettingsRepository> settingsRepositoryProvider;
  /**
   * Twentieth handle, between settingsRepositoryProvider and resultStoreProvider. It must keep
   * that position in the constructor, create, createBase and get, because all four pass values by
   * position.
   */
  private final Provider<MileLioSelectionSubject> mileLioSelectionSubjectProvider;
  private final Provider<ListAttributeStream> resultStoreProvider;
  private final Provider<LbsQueryService> lbsRepositoryProvider;
  private final Provider<SelectionSubjects> selectionSubjectsProvider;
  private final Provider<ChecklistRepository> checklistRepositoryProvider;
  private final Provider<MileLioRepository> mileLioRepositoryProvider;
  private final Provider<ChecklistSignatureSubject> checklistSignatureSubjectProvider;
  private final Provider<FilterRequest> checklistFilterRequestProvider;
  /**
   * Twenty-eighth handle. Every handle is passed positionally, so adding, removing or moving a
   * dependency means changing the field list, the constructor and create parameter lists, the
   * createBase parameter list and both argument lists together.
   */
  private final Provider<ChecklistPresenter> checklistPresenterProvider;
  private final Provider<DateUtils> dateUtilsProvider;

  /**
   * Stores the handles without any null check. A null handle is only noticed when get() calls
   * .get() on it, and the call then throws NullPointerException.
   */
  public AvailableChecklistFilterPresenterBaseProvider(Provider<ChecklistStatusSubject> checklistStatusSubjectProvider,
      Provider<FilterDataProvider> filterDataServiceProvider, Provider<FilterModel> filterStoreProvider,
      Provider<ViewerState> viewerStateProvider, Provider<SelranexRepository> selranexRepositoryProvider,
      Provider<SessionUserSync> userSessionStateProvider, Provider<AppContextProvider> appContextProviderProvider,
      Provider<AssigneeListManager> assigneeManagerProvider, Provider<FilterDueDateRequest> filterDueDateRequestProvider,
      Provider<AssigneeRequest> assigneeRequestProvider, Provider<CreatedBySubject> createdBySubjectProvider,
      Provider<UserRequest> userRequestProvider, Provider<OwnerSubject> ownerSubjectProvider,
      Provider<SelranexSpecMultiSelectionSubject> specSubjectProvider,
      Provider<SelranexPriorityMultiSelectionSubject> selranexPrioritySubjectProvider,
      Provider<SelectableIssueSubTypeSubject> issueSubTypeSubjectProvider,
      Provider<IssueTypeRepository> issueTypesRepositoryProvider, Provider<IssueSubTypeRepository> issueSubTypesRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<MileLioSelectionSubject> mileLioSelectionSubjectProvider,
      Provider<ListAttributeStream> resultStoreProvider, Provider<LbsQueryService> lbsRepositoryProvider,
      Provider<SelectionSubjects> selectionSubjectsProvider, Provider<ChecklistRepository> checklistRepositoryProvider,
      Provider<MileLioRepository> mileLioRepositoryProvider,
      Provider<ChecklistSignatureSubject> checklistSignatureSubjectProvider, Provider<FilterRequest> checklistFilterRequestProvider,
      Provider<ChecklistPresenter> checklistPresenterProvider, Provider<DateUtils> dateUtilsProvider) {
    // Each field has its own Provider type argument, and the 29 declared types all differ.
    // Assigning a handle to the wrong field therefore fails to compile rather than mis-wiring at
    // runtime.
    this.checklistStatusSubjectProvider = checklistStatusSubjectProvider;
    this.filterDataServiceProvider = filterDataServiceProvider;
    this.filterStoreProvider = filterStoreProvider;
    this.viewerStateProvider = viewerStateProvider;
    this.selranexRepositoryProvider = selranexRepositoryProvider;
    this.userSessionStateProvider = userSessionStateProvider;
    this.appContextProviderProvider = appContextProviderProvider;
    this.assigneeManagerProvider = assigneeManagerProvider;
    this.filterDueDateRequestProvider = filterDueDateRequestProvider;
    this.assigneeRequestProvider = assigneeRequestProvider;
    this.createdBySubjectProvider = createdBySubjectProvider;
    this.userRequestProvider = userRequestProvider;
    this.ownerSubjectProvider = ownerSubjectProvider;
    this.specSubjectProvider = specSubjectProvider;
    this.selranexPrioritySubjectProvider = selranexPrioritySubjectProvider;
    this.issueSubTypeSubjectProvider = issueSubTypeSubjectProvider;
    this.issueTypesRepositoryProvider = issueTypesRepositoryProvider;
    this.issueSubTypesRepositoryProvider = issueSubTypesRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.mileLioSelectionSubjectProvider = mileLioSelectionSubjectProvider;
    this.resultStoreProvider = resultStoreProvider;
    this.lbsRepositoryProvider = lbsRepositoryProvider;
    this.selectionSubjectsProvider = selectionSubjectsProvider;
    this.checklistRepositoryProvider = checklistRepositoryProvider;
    this.mileLioRepositoryProvider = mileLioRepositoryProvider;
    this.checklistSignatureSubjectProvider = checklistSignatureSubjectProvider;
    this.checklistFilterRequestProvider = checklistFilterRequestProvider;
    this.checklistPresenterProvider = checklistPresenterProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  /**
   * Static factory that does exactly what the constructor does, with the same 29-parameter order.
   * It resolves nothing, so it is cheap to call while a graph is being assembled.
   */
  public static AvailableChecklistFilterPresenterBaseProvider create(
      Provider<ChecklistStatusSubject> checklistStatusSubjectProvider, Provider<FilterDataProvider> filterDataServiceProvider,
      Provider<FilterModel> filterStoreProvider, Provider<ViewerState> viewerStateProvider,
      Provider<SelranexRepository> selranexRepositoryProvider,
      Provider<SessionUserSync> userSessionStateProvider,
      Provider<AppContextProvider> appContextProviderProvider, Provider<AssigneeListManager> assigneeManagerProvider,
      Provider<FilterDueDateRequest> filterDueDateRequestProvider, Provider<AssigneeRequest> assigneeRequestProvider,
      Provider<CreatedBySubject> createdBySubjectProvider, Provider<UserRequest> userRequestProvider,
      Provider<OwnerSubject> ownerSubjectProvider,
      Provider<SelranexSpecMultiSelectionSubject> specSubjectProvider,
      Provider<SelranexPriorityMultiSelectionSubject> selranexPrioritySubjectProvider,
      Provider<SelectableIssueSubTypeSubject> issueSubTypeSubjectProvider,
      Provider<IssueTypeRepository> issueTypesRepositoryProvider,
      Provider<IssueSubTypeRepository> issueSubTypesRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<MileLioSelectionSubject> mileLioSelectionSubjectProvider,
      Provider<ListAttributeStream> resultStoreProvider, Provider<LbsQueryService> lbsRepositoryProvider,
      Provider<SelectionSubjects> selectionSubjectsProvider, Provider<ChecklistRepository> checklistRepositoryProvider,
      Provider<MileLioRepository> mileLioRepositoryProvider,
      Provider<ChecklistSignatureSubject> checklistSignatureSubjectProvider, Provider<FilterRequest> checklistFilterRequestProvider,
      Provider<ChecklistPresenter> checklistPresenterProvider, Provider<DateUtils> dateUtilsProvider) {
    // Forwards every handle unchanged and in declaration order to the constructor.
    return new AvailableChecklistFilterPresenterBaseProvider(checklistStatusSubjectProvider, filterDataServiceProvider, filterStoreProvider, viewerStateProvider, selranexRepositoryProvider, userSessionStateProvider, appContextProviderProvider, assigneeManagerProvider, filterDueDateRequestProvider, assigneeRequestProvider, createdBySubjectProvider, userRequestProvider, ownerSubjectProvider, specSubjectProvider, selranexPrioritySubjectProvider, issueSubTypeSubjectProvider, issueTypesRepositoryProvider, issueSubTypesRepositoryProvider, settingsRepositoryProvider, mileLioSelectionSubjectProvider, resultStoreProvider, lbsRepositoryProvider, selectionSubjectsProvider, checklistRepositoryProvider, mileLioRepositoryProvider, checklistSignatureSubjectProvider, checklistFilterRequestProvider, checklistPresenterProvider, dateUtilsProvider);
  }

  /**
   * Takes resolved instances rather than handles and forwards all 29, in the same order, to the
   * ChecklistFilterPresenter constructor. Each call builds a new presenter, so tests or callers
   * holding ready objects can use it without Provider wrappers.
   */
  public static ChecklistFilterPresenter createBase(ChecklistStatusSubject checklistStatusSubjectProvider,
      FilterDataProvider filterDataService, FilterModel filterStore, ViewerState viewerState,
      SelranexRepository selranexRepository, SessionUserSync userSessionState,
      AppContextProvider appContextProvider, AssigneeListManager assigneeManager,
      FilterDueDateRequest filterDueDateRequest, AssigneeRequest assigneeRequest,
      CreatedBySubject createdBySubject, UserRequest userRequest,
      OwnerSubject ownerSubject, SelranexSpecMultiSelectionSubject specSubject,
      SelranexPriorityMultiSelectionSubject selranexPrioritySubject,
      SelectableIssueSubTypeSubject issueSubTypeSubject,
      IssueTypeRepository issueTypesRepository, IssueSubTypeRepository issueSubTypesRepository,
      SettingsRepository settingsRepository, MileLioSelectionSubject mileLioSelectionSubject,
      ListAttributeStream resultStore, LbsQueryService lbsRepository,
      SelectionSubjects selectionSubjects, ChecklistRepository checklistRepository,
      MileLioRepository mileLioRepository, ChecklistSignatureSubject checklistSignatureSubject,
      FilterRequest checklistFilterRequest, ChecklistPresenter checklistPresenter, DateUtils dateUtils) {
    return new ChecklistFilterPresenter(checklistStatusSubjectProvider, filterDataService, filterStore, viewerState, selranexRepository, userSessionState, appContextProvider, assigneeManager, filterDueDateRequest, assigneeRequest, createdBySubject, userRequest, ownerSubject, specSubject, selranexPrioritySubject, issueSubTypeSubject, issueTypesRepository, issueSubTypesRepository, settingsRepository, mileLioSelectionSubject, resultStore, lbsRepository, selectionSubjects, checklistRepository, mileLioRepository, checklistSignatureSubject, checklistFilterRequest, checklistPresenter, dateUtils);
  }

  /**
   * Java evaluates the 29 .get() arguments left to right, so dependencies are obtained in field
   * order. If one handle throws, the later handles are never asked and no presenter is built.
   * Whether two get() calls share dependency instances depends on each handle's scope, but the
   * presenter itself is new every time.
   */
  @Override
  public ChecklistFilterPresenter get() {
    return createBase(checklistStatusSubjectProvider.get(), filterDataServiceProvider.get(), filterStoreProvider.get(), viewerStateProvider.get(), selranexRepositoryProvider.get(), userSessionStateProvider.get(), appContextProviderProvider.get(), assigneeManagerProvider.get(), filterDueDateRequestProvider.get(), assigneeRequestProvider.get(), createdBySubjectProvider.get(), userRequestProvider.get(), ownerSubjectProvider.get(), specSubjectProvider.get(), selranexPrioritySubjectProvider.get(), issueSubTypeSubjectProvider.get(), issueTypesRepositoryProvider.get(), issueSubTypesRepositoryProvider.get(), settingsRepositoryProvider.get(), mileLioSelectionSubjectProvider.get(), resultStoreProvider.get(), lbsRepositoryProvider.get(), selectionSubjectsProvider.get(), checklistRepositoryProvider.get(), mileLioRepositoryProvider.get(), checklistSignatureSubjectProvider.get(), checklistFilterRequestProvider.get(), checklistPresenterProvider.get(), dateUtilsProvider.get());
  }
}
