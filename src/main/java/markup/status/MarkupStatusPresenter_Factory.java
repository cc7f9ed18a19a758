/*
 * Builds MarkupStatusPresenter instances for dependency injection. It holds one
 * javax.inject.Provider per constructor argument; on each get call, it asks every provider for a
 * value and passes all twenty-five values to the presenter in order. The static create method
 * wraps the constructor, and newPresenter builds a presenter from ready values without providers.
 * Provider fields, constructor parameters and the argument lists of create, newPresenter and get
 * must keep the same order, because Java matches these arguments only by position.
 */
package markup.status;

import app.assignee.AppContextProvider;
import app.assignee.AssigneeListManager;
import checklist.filter.ChecklistSignatureSubject;
import app.sync.ChecklistRepository;
import app.data.repository.MileLioRepository;
import app.data.repository.IssueSubTypeRepository;
import app.data.repository.IssueTypeRepository;
import app.di4.SelranexPriorityMultiSelectionSubject;
import app.di4.SelranexSpecMultiSelectionSubject;
import app.di6.ListAttributeStream;
import app.filter.createddate.FilterRequest;
import app.filter.duedate.FilterDueDateRequest;
import app.prefs.SettingsRepository;
import app.state.FilterModel;
import app.state.ViewerState;
import app.sync.FilterDataProvider;
import app.sync.SessionUserSync;
import app.sync.SelranexRepository;
import app.util.DateUtils;
import assignee2.AssigneeRequest;
import assignee2.CreatedBySubject;
import assignee2.OwnerSubject;
import app.rootcause.SelectableIssueSubTypeSubject;
import markupfilter.MarkupFilterView;

import app.user.UserRequest;

/**
 * Implements Provider so an injector can ask it for presenters; each get call builds a new
 * presenter rather than reusing an earlier one.
 */
public final class MarkupStatusPresenter_Factory implements javax.inject.Provider {
  /**
   * Supplies the MarkupFilterView, which becomes the presenter's first constructor argument.
   */
  private final javax.inject.Provider<MarkupFilterView> userProvider;

  private final javax.inject.Provider<FilterDataProvider> filterDataProvider;

  private final javax.inject.Provider<FilterModel> filterModelProvider;

  private final javax.inject.Provider<ViewerState> viewerStateProvider;

  private final javax.inject.Provider<SelranexRepository> selranexRepositoryProvider;

  private final javax.inject.Provider<SessionUserSync> sessionUserSyncProvider;

  private final javax.inject.Provider<AppContextProvider> appContextProvider;

  private final javax.inject.Provider<AssigneeListManager> assigneeListManagerProvider;

  /**
   * Supplies the FilterDueDateRequest, which is the ninth argument in every list below.
   */
  private final javax.inject.Provider<FilterDueDateRequest> dueDateRequestProvider;

  private final javax.inject.Provider<AssigneeRequest> assigneeRequestProvider;

  private final javax.inject.Provider<CreatedBySubject> createdBySubjectProvider;

  /**
   * Supplies the UserRequest passed as the presenter's twelfth argument, the one its constructor
   * names statusSubject.
   */
  private final javax.inject.Provider<UserRequest> dailyLogWidgetAdapterProvider;

  private final javax.inject.Provider<OwnerSubject> ownerSubjectProvider;

  /**
   * The spec and priority multi-selection providers fill the fourteenth and fifteenth arguments,
   * in that order; swapping them would still compile only if the types matched, which they do not.
   */
  private final javax.inject.Provider<SelranexSpecMultiSelectionSubject> specMultiSelectionProvider;

  private final javax.inject.Provider<SelranexPriorityMultiSelectionSubject> priorityMultiSelectionProvider;

  private final javax.inject.Provider<SelectableIssueSubTypeSubject> issueSubTypeSubjectProvider;

  private final javax.inject.Provider<ListAttributeStream> listAttributeStreamProvider;

  /**
   * The issue type and issue subtype repositories are the eighteenth and nineteenth arguments.
   */
  private final javax.inject.Provider<IssueTypeRepository> issueTypeRepositoryProvider;

  private final javax.inject.Provider<IssueSubTypeRepository> issueSubTypeRepositoryProvider;

  private final javax.inject.Provider<SettingsRepository> settingsRepositoryProvider;

  private final javax.inject.Provider<ChecklistRepository> checklistRepositoryProvider;

  private final javax.inject.Provider<MileLioRepository> mileLioRepositoryProvider;

  /**
   * Supplies the ChecklistSignatureSubject, which is the twenty-third argument, just before the
   * filter request and date utilities.
   */
  private final javax.inject.Provider<ChecklistSignatureSubject> signatureSubjectProvider;

  private final javax.inject.Provider<FilterRequest> filterRequestProvider;

  private final javax.inject.Provider<DateUtils> dateUtilsProvider;

  /**
   * Only stores the providers; no provider is called here, so each dependency is resolved when get
   * runs, not when the factory is built.
   */
  public MarkupStatusPresenter_Factory(javax.inject.Provider<MarkupFilterView> userProvider,
      javax.inject.Provider<FilterDataProvider> filterDataProvider,
      javax.inject.Provider<FilterModel> filterModelProvider,
      javax.inject.Provider<ViewerState> viewerStateProvider,
      javax.inject.Provider<SelranexRepository> selranexRepositoryProvider,
      javax.inject.Provider<SessionUserSync> sessionUserSyncProvider,
      javax.inject.Provider<AppContextProvider> appContextProvider,
      javax.inject.Provider<AssigneeListManager> assigneeListManagerProvider,
      javax.inject.Provider<FilterDueDateRequest> dueDateRequestProvider,
      javax.inject.Provider<AssigneeRequest> assigneeRequestProvider,
      javax.inject.Provider<CreatedBySubject> createdBySubjectProvider,
      javax.inject.Provider<UserRequest> dailyLogWidgetAdapterProvider,
      javax.inject.Provider<OwnerSubject> ownerSubjectProvider,
      javax.inject.Provider<SelranexSpecMultiSelectionSubject> specMultiSelectionProvider,
      javax.inject.Provider<SelranexPriorityMultiSelectionSubject> priorityMultiSelectionProvider,
      javax.inject.Provider<SelectableIssueSubTypeSubject> issueSubTypeSubjectProvider,
      javax.inject.Provider<ListAttributeStream> listAttributeStreamProvider,
      javax.inject.Provider<IssueTypeRepository> issueTypeRepositoryProvider,
      javax.inject.Provider<IssueSubTypeRepository> issueSubTypeRepositoryProvider,
      javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
      javax.inject.Provider<ChecklistRepository> checklistRepositoryProvider,
      javax.inject.Provider<MileLioRepository> mileLioRepositoryProvider,
      javax.inject.Provider<ChecklistSignatureSubject> signatureSubjectProvider,
      javax.inject.Provider<FilterRequest> filterRequestProvider,
      javax.inject.Provider<DateUtils> dateUtilsProvider) {
    this.userProvider = userProvider;
    this.filterDataProvider = filterDataProvider;
    this.filterModelProvider = filterModelProvider;
    this.viewerStateProvider = viewerStateProvider;
    this.selranexRepositoryProvider = selranexRepositoryProvider;
    this.sessionUserSyncProvider = sessionUserSyncProvider;
    this.appContextProvider = appContextProvider;
    this.assigneeListManagerProvider = assigneeListManagerProvider;
    this.dueDateRequestProvider = dueDateRequestProvider;
    this.assigneeRequestProvider = assigneeRequestProvider;
    this.createdBySubjectProvider = createdBySubjectProvider;
    this.dailyLogWidgetAdapterProvider = dailyLogWidgetAdapterProvider;
    this.ownerSubjectProvider = ownerSubjectProvider;
    this.specMultiSelectionProvider = specMultiSelectionProvider;
    this.priorityMultiSelectionProvider = priorityMultiSelectionProvider;
    this.issueSubTypeSubjectProvider = issueSubTypeSubjectProvider;
    this.listAttributeStreamProvider = listAttributeStreamProvider;
    this.issueTypeRepositoryProvider = issueTypeRepositoryProvider;
    this.issueSubTypeRepositoryProvider = issueSubTypeRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.checklistRepositoryProvider = checklistRepositoryProvider;
    this.mileLioRepositoryProvider = mileLioRepositoryProvider;
    this.signatureSubjectProvider = signatureSubjectProvider;
    this.filterRequestProvider = filterRequestProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  /**
   * Static entry point with exactly the constructor's parameters; it does nothing beyond calling
   * the constructor.
   */
  public static MarkupStatusPresenter_Factory create(javax.inject.Provider<MarkupFilterView> userProvider,
      javax.inject.Provider<FilterDataProvider> filterDataProvider,
      javax.inject.Provider<FilterModel> filterModelProvider,
      javax.inject.Provider<ViewerState> viewerStateProvider,
      javax.inject.Provider<SelranexRepository> selranexRepositoryProvider,
      javax.inject.Provider<SessionUserSync> sessionUserSyncProvider,
      javax.inject.Provider<AppContextProvider> appContextProvider,
      javax.inject.Provider<AssigneeListManager> assigneeListManagerProvider,
      javax.inject.Provider<FilterDueDateRequest> dueDateRequestProvider,
      javax.inject.Provider<AssigneeRequest> assigneeRequestProvider,
      javax.inject.Provider<CreatedBySubject> createdBySubjectProvider,
      javax.inject.Provider<UserRequest> dailyLogWidgetAdapterProvider,
      javax.inject.Provider<OwnerSubject> ownerSubjectProvider,
      javax.inject.Provider<SelranexSpecMultiSelectionSubject> specMultiSelectionProvider,
      javax.inject.Provider<SelranexPriorityMultiSelectionSubject> priorityMultiSelectionProvider,
      javax.inject.Provider<SelectableIssueSubTypeSubject> issueSubTypeSubjectProvider,
      javax.inject.Provider<ListAttributeStream> listAttributeStreamProvider,
      javax.inject.Provider<IssueTypeRepository> issueTypeRepositoryProvider,
      javax.inject.Provider<IssueSubTypeRepository> issueSubTypeRepositoryProvider,
      javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
      javax.inject.Provider<ChecklistRepository> checklistRepositoryProvider,
      javax.inject.Provider<MileLioRepository> mileLioRepositoryProvider,
      javax.inject.Provider<ChecklistSignatureSubject> signatureSubjectProvider,
      javax.inject.Provider<FilterRequest> filterRequestProvider,
      javax.inject.Provider<DateUtils> dateUtilsProvider) {
    return new MarkupStatusPresenter_Factory(userProvider, filterDataProvider, filterModelProvider, viewerStateProvider, selranexRepositoryProvider, sessionUserSyncProvider, appContextProvider, assigneeListManagerProvider, dueDateRequestProvider, assigneeRequestProvider, createdBySubjectProvider, dailyLogWidgetAdapterProvider, ownerSubjectProvider, specMultiSelectionProvider, priorityMultiSelectionProvider, issueSubTypeSubjectProvider, listAttributeStreamProvider, issueTypeRepositoryProvider, issueSubTypeRepositoryProvider, settingsRepositoryProvider, checklistRepositoryProvider, mileLioRepositoryProvider, signatureSubjectProvider, filterRequestProvider, dateUtilsProvider);
  }

  /**
   * Builds a presenter straight from resolved values. get uses it, and it can also be called
   * wherever the values are already at hand, without going through providers.
   */
  public static MarkupStatusPresenter newPresenter(MarkupFilterView user, FilterDataProvider filterDataProvider,
      FilterModel filterModel, ViewerState viewerState,
      SelranexRepository selranexRepository, SessionUserSync sessionUserSync,
      AppContextProvider appContextProvider, AssigneeListManager assigneeListManager,
      FilterDueDateRequest filterDueDateRequest, AssigneeRequest assigneeRequest,
      CreatedBySubject createdBySubject, UserRequest statusSubject,
      OwnerSubject ownerSubject, SelranexSpecMultiSelectionSubject selranexSpecMultiSelectionSubject,
      SelranexPriorityMultiSelectionSubject selranexPriorityMultiSelectionSubject,
      SelectableIssueSubTypeSubject selectableIssueSubTypeSubject,
      ListAttributeStream listAttributeStream, IssueTypeRepository issueTypeRepository,
      IssueSubTypeRepository issueSubTypeRepository, SettingsRepository settingsRepository,
      ChecklistRepository checklistRepository,
      MileLioRepository mileLioRepository,
      ChecklistSignatureSubject checklistSignatureSubject, FilterRequest filterRequest,
      DateUtils dateUtils) {
    // The presenter is constructed with arguments in the same order as the parameters, so each
    // value reaches the base class in the slot the presenter's constructor expects.
    return new MarkupStatusPresenter(user, filterDataProvider, filterModel, viewerState, selranexRepository, sessionUserSync, appContextProvider, assigneeListManager, filterDueDateRequest, assigneeRequest, createdBySubject, statusSubject, ownerSubject, selranexSpecMultiSelectionSubject, selranexPriorityMultiSelectionSubject, selectableIssueSubTypeSubject, listAttributeStream, issueTypeRepository, issueSubTypeRepository, settingsRepository, checklistRepository, mileLioRepository, checklistSignatureSubject, filterRequest, dateUtils);
  }

  @Override
  public MarkupStatusPresenter get() {
    // Calls each provider once per presenter, in field order. A provider that returns new objects
    // therefore gives every presenter its own dependency, and an exception from any provider stops
    // construction before the presenter constructor runs.
    return newPresenter(userProvider.get(), filterDataProvider.get(), filterModelProvider.get(), viewerStateProvider.get(), selranexRepositoryProvider.get(), sessionUserSyncProvider.get(), appContextProvider.get(), assigneeListManagerProvider.get(), dueDateRequestProvider.get(), assigneeRequestProvider.get(), createdBySubjectProvider.get(), dailyLogWidgetAdapterProvider.get(), ownerSubjectProvider.get(), specMultiSelectionProvider.get(), priorityMultiSelectionProvider.get(), issueSubTypeSubjectProvider.get(), listAttributeStreamProvider.get(), issueTypeRepositoryProvider.get(), issueSubTypeRepositoryProvider.get(), settingsRepositoryProvider.get(), checklistRepositoryProvider.get(), mileLioRepositoryProvider.get(), signatureSubjectProvider.get(), filterRequestProvider.get(), dateUtilsProvider.get());
  }
}
