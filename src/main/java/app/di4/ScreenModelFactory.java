/*
 * Assembles a SelranexStatusFilterPresenter, the type that ViewModelInjector injects into
 * SelranexStatusFilterFragment. The constructor or create only stores the providers. get later
 * resolves each provider and passes the values to createScreenModel, which calls the presenter
 * constructor. Apart from its final provider fields the class keeps no state, so one instance can
 * serve any number of get calls.
 */
package app.di4;

import app.assignee.AppContextProvider;
import app.assignee.AssigneeListManager;
import app.data.repository.MileLioRepository;
import app.data.repository.IssueSubTypeRepository;
import app.data.repository.IssueTypeRepository;
import app.di6.ListAttributeStream;
import app.filter.createddate.FilterRequest;
import app.filter.duedate.FilterDueDateRequest;
import app.user.UserRequest;
import app.prefs.SettingsRepository;
import app.rootcause.SelectableIssueSubTypeSubject;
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

/**
 * Builds a SelranexStatusFilterPresenter from 25 dependencies. It keeps the providers, not their
 * values, so each get() asks every provider again and constructs a new presenter. It implements
 * the raw javax.inject.Provider, and get() declares the narrower return type. To add or remove a dependency,
 * change the field, the constructor, create, createScreenModel and get together, keeping the same
 * order in each.
 */
public final class ScreenModelFactory implements javax.inject.Provider {
  /**
   * This is the type SessionFactory.newInstance builds, a new object per call. If that factory
   * backs this provider, each presenter receives its own subject.
   */
  private final javax.inject.Provider<SelranexStatusMultiSelectionSubject> sessionProvider;

  private final javax.inject.Provider<FilterDataProvider> filterDataProvider;

  private final javax.inject.Provider<FilterModel> filterModelProvider;

  private final javax.inject.Provider<ViewerState> viewerStateProvider;

  private final javax.inject.Provider<SelranexRepository> selranexRepositoryProvider;

  private final javax.inject.Provider<SessionUserSync> sessionUserSyncProvider;

  private final javax.inject.Provider<AppContextProvider> appContextProvider;

  private final javax.inject.Provider<AssigneeListManager> assigneeListManagerProvider;

  private final javax.inject.Provider<FilterDueDateRequest> dueDateRequestProvider;

  private final javax.inject.Provider<AssigneeRequest> assigneeRequestProvider;

  private final javax.inject.Provider<CreatedBySubject> createdBySubjectProvider;

  /**
   * The field is named for a page source but supplies a UserRequest. When editing the parameter
   * lists, match this dependency by its type, not by its name.
   */
  private final javax.inject.Provider<UserRequest> filterPageSourceProvider;

  private final javax.inject.Provider<OwnerSubject> ownerSubjectProvider;

  /**
   * This is the type ReportFactory.createReport returns. The field name does not match the type,
   * so keep it aligned by type across the parameter lists.
   */
  private final javax.inject.Provider<SelranexSpecMultiSelectionSubject> reportProvider;

  /**
   * This is the type ServiceFactory.createService returns. Its name and type differ too, so align
   * it by type when reordering.
   */
  private final javax.inject.Provider<SelranexPriorityMultiSelectionSubject> serviceProvider;

  private final javax.inject.Provider<SelectableIssueSubTypeSubject> issueSubTypeSubjectProvider;

  private final javax.inject.Provider<ListAttributeStream> listAttributeStreamProvider;

  private final javax.inject.Provider<IssueTypeRepository> issueTypeRepositoryProvider;

  private final javax.inject.Provider<IssueSubTypeRepository> issueSubTypeRepositoryProvider;

  private final javax.inject.Provider<SettingsRepository> settingsRepositoryProvider;

  private final javax.inject.Provider<ChecklistRepository> checklistRepositoryProvider;

  private final javax.inject.Provider<MileLioRepository> mileLioRepositoryProvider;

  private final javax.inject.Provider<ChecklistSignatureSubject> checklistSignatureSubjectProvider;

  private final javax.inject.Provider<FilterRequest> filterRequestProvider;

  private final javax.inject.Provider<DateUtils> dateUtilsProvider;

  /**
   * The constructor stores the providers without calling get on any of them. Nothing is built at
   * construction, so a provider that is null or fails only shows up later, inside get.
   */
  public ScreenModelFactory(
      javax.inject.Provider<SelranexStatusMultiSelectionSubject> sessionProvider,
      javax.inject.Provider<FilterDataProvider> filterDataProvider,
      javax.inject.Provider<FilterModel> filterModelProvider, javax.inject.Provider<ViewerState> viewerStateProvider,
      javax.inject.Provider<SelranexRepository> selranexRepositoryProvider, javax.inject.Provider<SessionUserSync> sessionUserSyncProvider,
      javax.inject.Provider<AppContextProvider> appContextProvider, javax.inject.Provider<AssigneeListManager> assigneeListManagerProvider,
      javax.inject.Provider<FilterDueDateRequest> dueDateRequestProvider, javax.inject.Provider<AssigneeRequest> assigneeRequestProvider,
      javax.inject.Provider<CreatedBySubject> createdBySubjectProvider, javax.inject.Provider<UserRequest> filterPageSourceProvider,
      javax.inject.Provider<OwnerSubject> ownerSubjectProvider,
      javax.inject.Provider<SelranexSpecMultiSelectionSubject> reportProvider,
      javax.inject.Provider<SelranexPriorityMultiSelectionSubject> serviceProvider,
      javax.inject.Provider<SelectableIssueSubTypeSubject> issueSubTypeSubjectProvider, javax.inject.Provider<ListAttributeStream> listAttributeStreamProvider,
      javax.inject.Provider<IssueTypeRepository> issueTypeRepositoryProvider, javax.inject.Provider<IssueSubTypeRepository> issueSubTypeRepositoryProvider,
      javax.inject.Provider<SettingsRepository> settingsRepositoryProvider, javax.inject.Provider<ChecklistRepository> checklistRepositoryProvider,
      javax.inject.Provider<MileLioRepository> mileLioRepositoryProvider,
      javax.inject.Provider<ChecklistSignatureSubject> checklistSignatureSubjectProvider, javax.inject.Provider<FilterRequest> filterRequestProvider,
      javax.inject.Provider<DateUtils> dateUtilsProvider) {
    // Each field is final and must be assigned. If an assignment line is dropped while editing,
    // compilation fails instead of leaving a field null.
    this.sessionProvider = sessionProvider;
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
    this.filterPageSourceProvider = filterPageSourceProvider;
    this.ownerSubjectProvider = ownerSubjectProvider;
    this.reportProvider = reportProvider;
    this.serviceProvider = serviceProvider;
    this.issueSubTypeSubjectProvider = issueSubTypeSubjectProvider;
    this.listAttributeStreamProvider = listAttributeStreamProvider;
    this.issueTypeRepositoryProvider = issueTypeRepositoryProvider;
    this.issueSubTypeRepositoryProvider = issueSubTypeRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.checklistRepositoryProvider = checklistRepositoryProvider;
    this.mileLioRepositoryProvider = mileLioRepositoryProvider;
    this.checklistSignatureSubjectProvider = checklistSignatureSubjectProvider;
    this.filterRequestProvider = filterRequestProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  /**
   * This static entry point forwards every argument unchanged to the constructor. It adds no
   * checks or caching, so create(...) and new ScreenModelFactory(...) give the same result.
   */
  public static ScreenModelFactory create(
      javax.inject.Provider<SelranexStatusMultiSelectionSubject> sessionProvider,
      javax.inject.Provider<FilterDataProvider> filterDataProvider,
      javax.inject.Provider<FilterModel> filterModelProvider, javax.inject.Provider<ViewerState> viewerStateProvider,
      javax.inject.Provider<SelranexRepository> selranexRepositoryProvider, javax.inject.Provider<SessionUserSync> sessionUserSyncProvider,
      javax.inject.Provider<AppContextProvider> appContextProvider, javax.inject.Provider<AssigneeListManager> assigneeListManagerProvider,
      javax.inject.Provider<FilterDueDateRequest> dueDateRequestProvider, javax.inject.Provider<AssigneeRequest> assigneeRequestProvider,
      javax.inject.Provider<CreatedBySubject> createdBySubjectProvider, javax.inject.Provider<UserRequest> filterPageSourceProvider,
      javax.inject.Provider<OwnerSubject> ownerSubjectProvider,
      javax.inject.Provider<SelranexSpecMultiSelectionSubject> reportProvider,
      javax.inject.Provider<SelranexPriorityMultiSelectionSubject> serviceProvider,
      javax.inject.Provider<SelectableIssueSubTypeSubject> issueSubTypeSubjectProvider, javax.inject.Provider<ListAttributeStream> listAttributeStreamProvider,
      javax.inject.Provider<IssueTypeRepository> issueTypeRepositoryProvider, javax.inject.Provider<IssueSubTypeRepository> issueSubTypeRepositoryProvider,
      javax.inject.Provider<SettingsRepository> settingsRepositoryProvider, javax.inject.Provider<ChecklistRepository> checklistRepositoryProvider,
      javax.inject.Provider<MileLioRepository> mileLioRepositoryProvider,
      javax.inject.Provider<ChecklistSignatureSubject> checklistSignatureSubjectProvider, javax.inject.Provider<FilterRequest> filterRequestProvider,
      javax.inject.Provider<DateUtils> dateUtilsProvider) {
    // Every parameter has a distinct type argument, so swapping two providers here fails to
    // compile rather than wiring the wrong dependency.
    return new ScreenModelFactory(sessionProvider, filterDataProvider, filterModelProvider, viewerStateProvider,
        selranexRepositoryProvider, sessionUserSyncProvider, appContextProvider, assigneeListManagerProvider,
        dueDateRequestProvider, assigneeRequestProvider,
        createdBySubjectProvider, filterPageSourceProvider, ownerSubjectProvider, reportProvider, serviceProvider,
        issueSubTypeSubjectProvider, listAttributeStreamProvider, issueTypeRepositoryProvider,
        issueSubTypeRepositoryProvider, settingsRepositoryProvider, checklistRepositoryProvider,
        mileLioRepositoryProvider, checklistSignatureSubjectProvider, filterRequestProvider,
        dateUtilsProvider);
  }

  /**
   * Builds the presenter from values that are already resolved, with no providers involved. It can
   * be called directly when the dependencies already exist. Its argument order must match the
   * presenter constructor's.
   */
  public static SelranexStatusFilterPresenter createScreenModel(
      SelranexStatusMultiSelectionSubject session, FilterDataProvider filterData,
      FilterModel filterModel,
      ViewerState viewerState, SelranexRepository selranexRepository, SessionUserSync sessionUserSync,
      AppContextProvider appContext, AssigneeListManager assigneeListManager, FilterDueDateRequest dueDateRequest,
      AssigneeRequest assigneeRequest, CreatedBySubject createdBySubject, UserRequest filterPageSource,
      OwnerSubject ownerSubject, SelranexSpecMultiSelectionSubject report,
      SelranexPriorityMultiSelectionSubject service, SelectableIssueSubTypeSubject issueSubTypeSubject,
      ListAttributeStream listAttributeStream, IssueTypeRepository issueTypeRepository,
      IssueSubTypeRepository issueSubTypeRepository,
      SettingsRepository settingsRepository, ChecklistRepository checklistRepository,
      MileLioRepository mileLioRepository, ChecklistSignatureSubject checklistSignatureSubject,
      FilterRequest filterRequest, DateUtils dateUtils) {
    return new SelranexStatusFilterPresenter(session, filterData, filterModel, viewerState, selranexRepository,
        sessionUserSync, appContext, assigneeListManager, dueDateRequest, assigneeRequest, createdBySubject,
        filterPageSource, ownerSubject, report, service, issueSubTypeSubject, listAttributeStream,
        issueTypeRepository, issueSubTypeRepository, settingsRepository, checklistRepository,
        mileLioRepository, checklistSignatureSubject, filterRequest, dateUtils);
  }

  @Override
  public SelranexStatusFilterPresenter get() {
    // Java evaluates arguments left to right, so the providers are asked in field order. If one
    // throws, the providers after it are never asked and no presenter is built. For example, if
    // filterModelProvider throws, sessionProvider and filterDataProvider have already been called,
    // but viewerStateProvider and everything after it have not.
    return createScreenModel(sessionProvider.get(), filterDataProvider.get(),
        filterModelProvider.get(), viewerStateProvider.get(), selranexRepositoryProvider.get(),
        sessionUserSyncProvider.get(), appContextProvider.get(), assigneeListManagerProvider.get(),
        dueDateRequestProvider.get(), assigneeRequestProvider.get(),
        createdBySubjectProvider.get(), filterPageSourceProvider.get(), ownerSubjectProvider.get(),
        reportProvider.get(), serviceProvider.get(), issueSubTypeSubjectProvider.get(),
        listAttributeStreamProvider.get(), issueTypeRepositoryProvider.get(),
        issueSubTypeRepositoryProvider.get(), settingsRepositoryProvider.get(), checklistRepositoryProvider.get(),
        mileLioRepositoryProvider.get(), checklistSignatureSubjectProvider.get(),
        filterRequestProvider.get(), dateUtilsProvider.get());
  }
}
