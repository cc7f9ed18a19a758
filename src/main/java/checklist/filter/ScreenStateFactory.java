/*
 * Creates ChecklistStatusFilterPresenter instances for injection. The factory holds one Provider
 * per constructor argument, and get() resolves them all at call time and passes the results to
 * newInstance, the single place that calls the presenter constructor. create is a static shortcut
 * for the factory constructor, and newInstance also serves callers that already hold every
 * resolved object. One argument is a ChecklistPresenter, so each filter presenter is handed
 * whichever checklist presenter its Provider yields.
 */
package checklist.filter;

import javax.inject.Provider;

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
import app.presenters.ChecklistPresenter;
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
 * Builds ChecklistStatusFilterPresenter from 29 inputs. Adding, removing or reordering a presenter
 * constructor parameter means changing the field list, this constructor, create, newInstance and
 * get together, keeping one order throughout.
 */
public final class ScreenStateFactory implements Provider<ChecklistStatusFilterPresenter> {
  /**
   * Field order is the contract: the Nth field here is resolved Nth in get(), passed Nth to
   * newInstance and lands in the presenter constructor's Nth parameter, and this one is first. For
   * example, moving filterStoreProvider above filterDataServiceProvider in get() alone would hand
   * a FilterModel to the second parameter and fail to compile.
   */
  private final Provider<ChecklistStatusSubject> checklistStatusSubjectProvider;

  private final Provider<FilterDataProvider> filterDataServiceProvider;

  private final Provider<FilterModel> filterStoreProvider;

  private final Provider<ViewerState> viewerStateProvider;

  /**
   * Fifth. SelranexRepository from app.sync and the two Selranex multi-selection subjects from
   * app.di4, taken 14th and 15th, are separate types.
   */
  private final Provider<SelranexRepository> selranexRepositoryProvider;

  private final Provider<SessionUserSync> userSessionStateProvider;

  private final Provider<AppContextProvider> appContextProviderProvider;

  private final Provider<AssigneeListManager> assigneeManagerProvider;

  /**
   * Ninth. Its type, FilterDueDateRequest, differs from the FilterRequest taken 27th, so the
   * compiler normally catches a swap of the two rather than misrouting a request.
   */
  private final Provider<FilterDueDateRequest> filterDueDateRequestProvider;

  private final Provider<AssigneeRequest> assigneeRequestProvider;

  private final Provider<CreatedBySubject> createdBySubjectProvider;

  /**
   * UserRequest is passed through like the rest; this factory runs nothing on it.
   */
  private final Provider<UserRequest> userRequestProvider;

  private final Provider<OwnerSubject> ownerSubjectProvider;

  private final Provider<SelranexSpecMultiSelectionSubject> specSubjectProvider;

  private final Provider<SelranexPriorityMultiSelectionSubject> selranexPrioritySubjectProvider;

  private final Provider<SelectableIssueSubTypeSubject> issueSubTypeSubjectProvider;

  /**
   * Seventeenth, with IssueSubTypeRepository 18th right after it; the two similar types are
   * distinct, so a swap between them is normally caught at compile time.
   */
  private final Provider<IssueTypeRepository> issueTypesRepositoryProvider;

  private final Provider<IssueSubTypeRepository> issueSubTypesRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Twentieth. MileLioSelectionSubject has no import, so it resolves within checklist.filter, as
   * do ChecklistSignatureSubject and the presenter type itself.
   */
  private final Provider<MileLioSelectionSubject> mileLioSelectionSubjectProvider;

  private final Provider<ListAttributeStream> resultStoreProvider;

  private final Provider<LbsQueryService> lbsRepositoryProvider;

  private final Provider<SelectionSubjects> selectionSubjectsProvider;

  /**
   * Twenty-fourth. ChecklistPresenter also takes a ChecklistRepository, so the filter presenter
   * and the checklist presenter it receives read from one repository only when both Provider
   * values return the same instance.
   */
  private final Provider<ChecklistRepository> checklistRepositoryProvider;

  /**
   * Twenty-fifth. It shares the MileLio prefix with the 20th input but is a separate type from
   * app.data.repository.
   */
  private final Provider<MileLioRepository> mileLioRepositoryProvider;

  private final Provider<ChecklistSignatureSubject> checklistSignatureSubjectProvider;

  private final Provider<FilterRequest> checklistFilterRequestProvider;

  /**
   * Twenty-eighth. A ChecklistPresenterFactory fits this type; bound that way, every get() here
   * also builds a fresh ChecklistPresenter, so the filter presenter would share no checklist state
   * with other screens.
   */
  private final Provider<ChecklistPresenter> checklistPresenterProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  /**
   * Only stores the Provider values and resolves none, so a null Provider surfaces as a
   * NullPointerException on the first get(), not here.
   */
  public ScreenStateFactory(Provider<ChecklistStatusSubject> checklistStatusSubjectProvider,
      Provider<FilterDataProvider> filterDataServiceProvider, Provider<FilterModel> filterStoreProvider,
      Provider<ViewerState> viewerStateProvider, Provider<SelranexRepository> selranexRepositoryProvider,
      Provider<SessionUserSync> userSessionStateProvider, Provider<AppContextProvider> appContextProviderProvider,
      Provider<AssigneeListManager> assigneeManagerProvider,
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
      Provider<ListAttributeStream> resultStoreProvider,
      Provider<LbsQueryService> lbsRepositoryProvider,
      Provider<SelectionSubjects> selectionSubjectsProvider, Provider<ChecklistRepository> checklistRepositoryProvider,
      Provider<MileLioRepository> mileLioRepositoryProvider,
      Provider<ChecklistSignatureSubject> checklistSignatureSubjectProvider, Provider<FilterRequest> checklistFilterRequestProvider,
      Provider<ChecklistPresenter> checklistPresenterProvider,
      Provider<DateUtils> dateUtilsProvider) {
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
   * Java evaluates all arguments before calling newInstance, so an exception from any Provider
   * aborts the call and no presenter is built. If the 10th Provider throws, for example, the first
   * nine have already run get().
   */
  @Override
  public ChecklistStatusFilterPresenter get() {
    // A fresh ChecklistStatusFilterPresenter is built on every call. get() is invoked on all 29 held
    // Provider values each time, in field order, and whatever each returns is what the new presenter
    // receives.
    return newInstance(checklistStatusSubjectProvider.get(), filterDataServiceProvider.get(), filterStoreProvider.get(), viewerStateProvider.get(), selranexRepositoryProvider.get(), userSessionStateProvider.get(), appContextProviderProvider.get(), assigneeManagerProvider.get(), filterDueDateRequestProvider.get(), assigneeRequestProvider.get(), createdBySubjectProvider.get(), userRequestProvider.get(), ownerSubjectProvider.get(), specSubjectProvider.get(), selranexPrioritySubjectProvider.get(), issueSubTypeSubjectProvider.get(), issueTypesRepositoryProvider.get(), issueSubTypesRepositoryProvider.get(), settingsRepositoryProvider.get(), mileLioSelectionSubjectProvider.get(), resultStoreProvider.get(), lbsRepositoryProvider.get(), selectionSubjectsProvider.get(), checklistRepositoryProvider.get(), mileLioRepositoryProvider.get(), checklistSignatureSubjectProvider.get(), checklistFilterRequestProvider.get(), checklistPresenterProvider.get(), dateUtilsProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameters in the same order; it adds no
   * checks and resolves nothing.
   */
  public static ScreenStateFactory create(Provider<ChecklistStatusSubject> checklistStatusSubjectProvider,
      Provider<FilterDataProvider> filterDataServiceProvider, Provider<FilterModel> filterStoreProvider,
      Provider<ViewerState> viewerStateProvider, Provider<SelranexRepository> selranexRepositoryProvider,
      Provider<SessionUserSync> userSessionStateProvider, Provider<AppContextProvider> appContextProviderProvider,
      Provider<AssigneeListManager> assigneeManagerProvider,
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
      Provider<ListAttributeStream> resultStoreProvider,
      Provider<LbsQueryService> lbsRepositoryProvider,
      Provider<SelectionSubjects> selectionSubjectsProvider, Provider<ChecklistRepository> checklistRepositoryProvider,
      Provider<MileLioRepository> mileLioRepositoryProvider,
      Provider<ChecklistSignatureSubject> checklistSignatureSubjectProvider, Provider<FilterRequest> checklistFilterRequestProvider,
      Provider<ChecklistPresenter> checklistPresenterProvider,
      Provider<DateUtils> dateUtilsProvider) {
    // Each of the 29 parameter types occurs once, so most accidental reorderings here fail to
    // compile. A new parameter sharing a type with an existing one would lose that protection and
    // must be placed by hand.
    return new ScreenStateFactory(checklistStatusSubjectProvider, filterDataServiceProvider, filterStoreProvider, viewerStateProvider, selranexRepositoryProvider, userSessionStateProvider, appContextProviderProvider, assigneeManagerProvider, filterDueDateRequestProvider, assigneeRequestProvider, createdBySubjectProvider, userRequestProvider, ownerSubjectProvider, specSubjectProvider, selranexPrioritySubjectProvider, issueSubTypeSubjectProvider, issueTypesRepositoryProvider, issueSubTypesRepositoryProvider, settingsRepositoryProvider, mileLioSelectionSubjectProvider, resultStoreProvider, lbsRepositoryProvider, selectionSubjectsProvider, checklistRepositoryProvider, mileLioRepositoryProvider, checklistSignatureSubjectProvider, checklistFilterRequestProvider, checklistPresenterProvider, dateUtilsProvider);
  }

  /**
   * Builds the presenter from already resolved values, bypassing the held Provider values, so callers
   * need no factory instance. Each call returns a new presenter.
   */
  public static ChecklistStatusFilterPresenter newInstance(ChecklistStatusSubject checklistStatusSubject,
      FilterDataProvider filterDataService, FilterModel filterStore, ViewerState viewerState,
      SelranexRepository selranexRepository, SessionUserSync userSessionState,
      AppContextProvider appContextProvider, AssigneeListManager assigneeManager,
      FilterDueDateRequest filterDueDateRequest, AssigneeRequest assigneeRequest,
      CreatedBySubject createdBySubject, UserRequest userRequest, OwnerSubject ownerSubject,
      SelranexSpecMultiSelectionSubject specSubject,
      SelranexPriorityMultiSelectionSubject selranexPrioritySubject,
      SelectableIssueSubTypeSubject issueSubTypeSubject, IssueTypeRepository issueTypesRepository,
      IssueSubTypeRepository issueSubTypesRepository, SettingsRepository settingsRepository,
      MileLioSelectionSubject mileLioSelectionSubject, ListAttributeStream resultStore,
      LbsQueryService lbsRepository, SelectionSubjects selectionSubjects,
      ChecklistRepository checklistRepository, MileLioRepository mileLioRepository,
      ChecklistSignatureSubject checklistSignatureSubject, FilterRequest checklistFilterRequest,
      ChecklistPresenter checklistPresenter, DateUtils dateUtils) {
    // Arguments are positional and must follow the ChecklistStatusFilterPresenter constructor exactly.
    return new ChecklistStatusFilterPresenter(checklistStatusSubject, filterDataService, filterStore, viewerState, selranexRepository, userSessionState, appContextProvider, assigneeManager, filterDueDateRequest, assigneeRequest, createdBySubject, userRequest, ownerSubject, specSubject, selranexPrioritySubject, issueSubTypeSubject, issueTypesRepository, issueSubTypesRepository, settingsRepository, mileLioSelectionSubject, resultStore, lbsRepository, selectionSubjects, checklistRepository, mileLioRepository, checklistSignatureSubject, checklistFilterRequest, checklistPresenter, dateUtils);
  }
}
