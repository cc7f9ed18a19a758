package app.di4;

import app.assignee.AppContextProvider;
import app.assignee.AssigneeListManager;
import app.data.repository.MileLioRepository;
import app.data.repository.IssueSubTypeRepository;
import app.data.repository.IssueTypeRepository;
import app.di6.ListAttributeStream;
import app.filter.createddate.FilterRequest;
import app.filter.duedate.FilterDueDateRequest;
import app.filter.page.FilterPageSource;
import app.prefs.SettingsRepository;
import app.rootcause.SelectableIssueSubTypeSubject;
import app.state.FilterModel;
import app.state.ViewerState2;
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
 * the raw Q9.a_2, and get() declares the narrower return type. To add or remove a dependency,
 * change the field, the constructor, create, createScreenModel and get together, keeping the same
 * order in each.
 */
public final class ScreenModelFactory implements Q9.a_2 {
  /**
   * The field names do not follow the types. sessionProvider, reportProvider and serviceProvider
   * hold the status, spec and priority subject types. Those are the types SessionFactory,
   * ReportFactory and ServiceFactory return.
   */
  private final Q9.a_2<SelranexStatusMultiSelectionSubject> sessionProvider;

  private final Q9.a_2<FilterDataProvider> filterDataProvider;

  private final Q9.a_2<FilterModel> filterModelProvider;

  private final Q9.a_2<ViewerState2> viewerStateProvider;

  private final Q9.a_2<SelranexRepository> selranexRepositoryProvider;

  private final Q9.a_2<SessionUserSync> sessionUserSyncProvider;

  private final Q9.a_2<AppContextProvider> appContextProvider;

  private final Q9.a_2<AssigneeListManager> assigneeListManagerProvider;

  private final Q9.a_2<FilterDueDateRequest> dueDateRequestProvider;

  private final Q9.a_2<AssigneeRequest> assigneeRequestProvider;

  private final Q9.a_2<CreatedBySubject> createdBySubjectProvider;

  private final Q9.a_2<FilterPageSource> filterPageSourceProvider;

  private final Q9.a_2<OwnerSubject> ownerSubjectProvider;

  private final Q9.a_2<SelranexSpecMultiSelectionSubject> reportProvider;

  private final Q9.a_2<SelranexPriorityMultiSelectionSubject> serviceProvider;

  private final Q9.a_2<SelectableIssueSubTypeSubject> issueSubTypeSubjectProvider;

  private final Q9.a_2<ListAttributeStream> listAttributeStreamProvider;

  private final Q9.a_2<IssueTypeRepository> issueTypeRepositoryProvider;

  private final Q9.a_2<IssueSubTypeRepository> issueSubTypeRepositoryProvider;

  private final Q9.a_2<SettingsRepository> settingsRepositoryProvider;

  private final Q9.a_2<ChecklistRepository> checklistRepositoryProvider;

  private final Q9.a_2<MileLioRepository> mileLioRepositoryProvider;

  private final Q9.a_2<ChecklistSignatureSubject> checklistSignatureSubjectProvider;

  private final Q9.a_2<FilterRequest> filterRequestProvider;

  private final Q9.a_2<DateUtils> dateUtilsProvider;

  /**
   * This only stores the providers and calls none of them, so nothing is resolved until get().
   */
  public ScreenModelFactory(
      Q9.a_2<SelranexStatusMultiSelectionSubject> sessionProvider,
      Q9.a_2<FilterDataProvider> filterDataProvider,
      Q9.a_2<FilterModel> filterModelProvider, Q9.a_2<ViewerState2> viewerStateProvider,
      Q9.a_2<SelranexRepository> selranexRepositoryProvider, Q9.a_2<SessionUserSync> sessionUserSyncProvider,
      Q9.a_2<AppContextProvider> appContextProvider, Q9.a_2<AssigneeListManager> assigneeListManagerProvider,
      Q9.a_2<FilterDueDateRequest> dueDateRequestProvider, Q9.a_2<AssigneeRequest> assigneeRequestProvider,
      Q9.a_2<CreatedBySubject> createdBySubjectProvider, Q9.a_2<FilterPageSource> filterPageSourceProvider,
      Q9.a_2<OwnerSubject> ownerSubjectProvider,
      Q9.a_2<SelranexSpecMultiSelectionSubject> reportProvider,
      Q9.a_2<SelranexPriorityMultiSelectionSubject> serviceProvider,
      Q9.a_2<SelectableIssueSubTypeSubject> issueSubTypeSubjectProvider, Q9.a_2<ListAttributeStream> listAttributeStreamProvider,
      Q9.a_2<IssueTypeRepository> issueTypeRepositoryProvider, Q9.a_2<IssueSubTypeRepository> issueSubTypeRepositoryProvider,
      Q9.a_2<SettingsRepository> settingsRepositoryProvider, Q9.a_2<ChecklistRepository> checklistRepositoryProvider,
      Q9.a_2<MileLioRepository> mileLioRepositoryProvider,
      Q9.a_2<ChecklistSignatureSubject> checklistSignatureSubjectProvider, Q9.a_2<FilterRequest> filterRequestProvider,
      Q9.a_2<DateUtils> dateUtilsProvider) {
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
   * This is a static path equal to the constructor, with the parameters in the same order.
   */
  public static ScreenModelFactory create(
      Q9.a_2<SelranexStatusMultiSelectionSubject> sessionProvider,
      Q9.a_2<FilterDataProvider> filterDataProvider,
      Q9.a_2<FilterModel> filterModelProvider, Q9.a_2<ViewerState2> viewerStateProvider,
      Q9.a_2<SelranexRepository> selranexRepositoryProvider, Q9.a_2<SessionUserSync> sessionUserSyncProvider,
      Q9.a_2<AppContextProvider> appContextProvider, Q9.a_2<AssigneeListManager> assigneeListManagerProvider,
      Q9.a_2<FilterDueDateRequest> dueDateRequestProvider, Q9.a_2<AssigneeRequest> assigneeRequestProvider,
      Q9.a_2<CreatedBySubject> createdBySubjectProvider, Q9.a_2<FilterPageSource> filterPageSourceProvider,
      Q9.a_2<OwnerSubject> ownerSubjectProvider,
      Q9.a_2<SelranexSpecMultiSelectionSubject> reportProvider,
      Q9.a_2<SelranexPriorityMultiSelectionSubject> serviceProvider,
      Q9.a_2<SelectableIssueSubTypeSubject> issueSubTypeSubjectProvider, Q9.a_2<ListAttributeStream> listAttributeStreamProvider,
      Q9.a_2<IssueTypeRepository> issueTypeRepositoryProvider, Q9.a_2<IssueSubTypeRepository> issueSubTypeRepositoryProvider,
      Q9.a_2<SettingsRepository> settingsRepositoryProvider, Q9.a_2<ChecklistRepository> checklistRepositoryProvider,
      Q9.a_2<MileLioRepository> mileLioRepositoryProvider,
      Q9.a_2<ChecklistSignatureSubject> checklistSignatureSubjectProvider, Q9.a_2<FilterRequest> filterRequestProvider,
      Q9.a_2<DateUtils> dateUtilsProvider) {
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
   * This lets callers that already hold instances skip the providers. No argument is checked; each
   * one goes straight to the presenter constructor, in that constructor's order.
   */
  public static SelranexStatusFilterPresenter createScreenModel(
      SelranexStatusMultiSelectionSubject session, FilterDataProvider filterData,
      FilterModel filterModel,
      ViewerState2 viewerState, SelranexRepository selranexRepository, SessionUserSync sessionUserSync,
      AppContextProvider appContext, AssigneeListManager assigneeListManager, FilterDueDateRequest dueDateRequest,
      AssigneeRequest assigneeRequest, CreatedBySubject createdBySubject, FilterPageSource filterPageSource,
      OwnerSubject ownerSubject, SelranexSpecMultiSelectionSubject report,
      SelranexPriorityMultiSelectionSubject service, SelectableIssueSubTypeSubject issueSubTypeSubject,
      ListAttributeStream listAttributeStream, IssueTypeRepository issueTypeRepository,
      IssueSubTypeRepository issueSubTypeRepository,
      SettingsRepository settingsRepository, ChecklistRepository checklistRepository,
      MileLioRepository mileLioRepository, ChecklistSignatureSubject checklistSignatureSubject,
      FilterRequest filterRequest, DateUtils dateUtils) {
    // All 25 parameter types differ, so passing them in the wrong order fails to compile instead
    // of miswiring.
    return new SelranexStatusFilterPresenter(session, filterData, filterModel, viewerState, selranexRepository,
        sessionUserSync, appContext, assigneeListManager, dueDateRequest, assigneeRequest, createdBySubject,
        filterPageSource, ownerSubject, report, service, issueSubTypeSubject, listAttributeStream,
        issueTypeRepository, issueSubTypeRepository, settingsRepository, checklistRepository,
        mileLioRepository, checklistSignatureSubject, filterRequest, dateUtils);
  }

  @Override
  public SelranexStatusFilterPresenter get() {
    // Java evaluates these get() calls left to right. If one throws, the later providers are never
    // called and no presenter is returned. A provider that hands out new objects gives each
    // presenter its own copy.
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
