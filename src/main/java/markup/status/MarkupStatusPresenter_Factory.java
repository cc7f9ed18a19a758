package markup.status;

import app.assignee.AppContextProvider;
import app.assignee.AssigneeListManager;
import checklist.filter.ChecklistSignatureSubject;
import sync.ChecklistRepository;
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
import app.state.ViewerState2;
import app.sync.FilterDataProvider;
import app.sync.SessionUserSync;
import app.sync.SelranexRepository;
import app.util.DateUtils;
import assignee2.AssigneeRequest;
import assignee2.CreatedBySubject;
import assigneefilter.OwnerSubject;
import app.rootcause.SelectableIssueSubTypeSubject;
import markupfilter.MarkupFilterView;

import dailylog.DailyLogWidgetAdapter;

/**
 * Builds a new MarkupStatusPresenter on every get call from 25 providers, one per constructor
 * parameter. Nothing is cached in this class, so whether two presenters share a dependency depends
 * only on the providers passed in.
 */
public final class MarkupStatusPresenter_Factory implements Q9.a_2 {
  /**
   * Supplies the MarkupFilterView that becomes the presenter's view.
   */
  private final Q9.a_2<MarkupFilterView> userProvider;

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

  /**
   * Its value reaches the presenter as statusSubject.
   */
  private final Q9.a_2<DailyLogWidgetAdapter> dailyLogWidgetAdapterProvider;

  private final Q9.a_2<OwnerSubject> ownerSubjectProvider;

  private final Q9.a_2<SelranexSpecMultiSelectionSubject> specMultiSelectionProvider;

  private final Q9.a_2<SelranexPriorityMultiSelectionSubject> priorityMultiSelectionProvider;

  private final Q9.a_2<SelectableIssueSubTypeSubject> issueSubTypeSubjectProvider;

  private final Q9.a_2<ListAttributeStream> listAttributeStreamProvider;

  private final Q9.a_2<IssueTypeRepository> issueTypeRepositoryProvider;

  private final Q9.a_2<IssueSubTypeRepository> issueSubTypeRepositoryProvider;

  private final Q9.a_2<SettingsRepository> settingsRepositoryProvider;

  private final Q9.a_2<ChecklistRepository> checklistRepositoryProvider;

  private final Q9.a_2<MileLioRepository> mileLioRepositoryProvider;

  private final Q9.a_2<ChecklistSignatureSubject> signatureSubjectProvider;

  private final Q9.a_2<FilterRequest> filterRequestProvider;

  private final Q9.a_2<DateUtils> dateUtilsProvider;

  /**
   * Providers are stored as given and none is called here, so building the factory never creates a
   * dependency; that happens only in get.
   */
  public MarkupStatusPresenter_Factory(Q9.a_2<MarkupFilterView> userProvider,
      Q9.a_2<FilterDataProvider> filterDataProvider,
      Q9.a_2<FilterModel> filterModelProvider,
      Q9.a_2<ViewerState2> viewerStateProvider,
      Q9.a_2<SelranexRepository> selranexRepositoryProvider,
      Q9.a_2<SessionUserSync> sessionUserSyncProvider,
      Q9.a_2<AppContextProvider> appContextProvider,
      Q9.a_2<AssigneeListManager> assigneeListManagerProvider,
      Q9.a_2<FilterDueDateRequest> dueDateRequestProvider,
      Q9.a_2<AssigneeRequest> assigneeRequestProvider,
      Q9.a_2<CreatedBySubject> createdBySubjectProvider,
      Q9.a_2<DailyLogWidgetAdapter> dailyLogWidgetAdapterProvider,
      Q9.a_2<OwnerSubject> ownerSubjectProvider,
      Q9.a_2<SelranexSpecMultiSelectionSubject> specMultiSelectionProvider,
      Q9.a_2<SelranexPriorityMultiSelectionSubject> priorityMultiSelectionProvider,
      Q9.a_2<SelectableIssueSubTypeSubject> issueSubTypeSubjectProvider,
      Q9.a_2<ListAttributeStream> listAttributeStreamProvider,
      Q9.a_2<IssueTypeRepository> issueTypeRepositoryProvider,
      Q9.a_2<IssueSubTypeRepository> issueSubTypeRepositoryProvider,
      Q9.a_2<SettingsRepository> settingsRepositoryProvider,
      Q9.a_2<ChecklistRepository> checklistRepositoryProvider,
      Q9.a_2<MileLioRepository> mileLioRepositoryProvider,
      Q9.a_2<ChecklistSignatureSubject> signatureSubjectProvider,
      Q9.a_2<FilterRequest> filterRequestProvider,
      Q9.a_2<DateUtils> dateUtilsProvider) {
    // Field order mirrors the parameter order; keep all four lists (fields, constructor, create,
    // newPresenter) aligned when a dependency changes.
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
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static MarkupStatusPresenter_Factory create(Q9.a_2<MarkupFilterView> userProvider,
      Q9.a_2<FilterDataProvider> filterDataProvider,
      Q9.a_2<FilterModel> filterModelProvider,
      Q9.a_2<ViewerState2> viewerStateProvider,
      Q9.a_2<SelranexRepository> selranexRepositoryProvider,
      Q9.a_2<SessionUserSync> sessionUserSyncProvider,
      Q9.a_2<AppContextProvider> appContextProvider,
      Q9.a_2<AssigneeListManager> assigneeListManagerProvider,
      Q9.a_2<FilterDueDateRequest> dueDateRequestProvider,
      Q9.a_2<AssigneeRequest> assigneeRequestProvider,
      Q9.a_2<CreatedBySubject> createdBySubjectProvider,
      Q9.a_2<DailyLogWidgetAdapter> dailyLogWidgetAdapterProvider,
      Q9.a_2<OwnerSubject> ownerSubjectProvider,
      Q9.a_2<SelranexSpecMultiSelectionSubject> specMultiSelectionProvider,
      Q9.a_2<SelranexPriorityMultiSelectionSubject> priorityMultiSelectionProvider,
      Q9.a_2<SelectableIssueSubTypeSubject> issueSubTypeSubjectProvider,
      Q9.a_2<ListAttributeStream> listAttributeStreamProvider,
      Q9.a_2<IssueTypeRepository> issueTypeRepositoryProvider,
      Q9.a_2<IssueSubTypeRepository> issueSubTypeRepositoryProvider,
      Q9.a_2<SettingsRepository> settingsRepositoryProvider,
      Q9.a_2<ChecklistRepository> checklistRepositoryProvider,
      Q9.a_2<MileLioRepository> mileLioRepositoryProvider,
      Q9.a_2<ChecklistSignatureSubject> signatureSubjectProvider,
      Q9.a_2<FilterRequest> filterRequestProvider,
      Q9.a_2<DateUtils> dateUtilsProvider) {
    return new MarkupStatusPresenter_Factory(userProvider, filterDataProvider, filterModelProvider, viewerStateProvider, selranexRepositoryProvider, sessionUserSyncProvider, appContextProvider, assigneeListManagerProvider, dueDateRequestProvider, assigneeRequestProvider, createdBySubjectProvider, dailyLogWidgetAdapterProvider, ownerSubjectProvider, specMultiSelectionProvider, priorityMultiSelectionProvider, issueSubTypeSubjectProvider, listAttributeStreamProvider, issueTypeRepositoryProvider, issueSubTypeRepositoryProvider, settingsRepositoryProvider, checklistRepositoryProvider, mileLioRepositoryProvider, signatureSubjectProvider, filterRequestProvider, dateUtilsProvider);
  }

  /**
   * Builds the presenter from values that are already resolved, for callers that hold the
   * dependencies rather than providers. The arguments go through in the order the presenter
   * constructor expects.
   */
  public static MarkupStatusPresenter newPresenter(MarkupFilterView user, FilterDataProvider filterDataProvider,
      FilterModel filterModel, ViewerState2 viewerState2,
      SelranexRepository selranexRepository, SessionUserSync sessionUserSync,
      AppContextProvider appContextProvider, AssigneeListManager assigneeListManager,
      FilterDueDateRequest filterDueDateRequest, AssigneeRequest assigneeRequest,
      CreatedBySubject createdBySubject, DailyLogWidgetAdapter statusSubject,
      OwnerSubject ownerSubject, SelranexSpecMultiSelectionSubject selranexSpecMultiSelectionSubject,
      SelranexPriorityMultiSelectionSubject selranexPriorityMultiSelectionSubject,
      SelectableIssueSubTypeSubject selectableIssueSubTypeSubject,
      ListAttributeStream listAttributeStream, IssueTypeRepository issueTypeRepository,
      IssueSubTypeRepository issueSubTypeRepository, SettingsRepository settingsRepository,
      ChecklistRepository checklistRepository,
      MileLioRepository mileLioRepository,
      ChecklistSignatureSubject checklistSignatureSubject, FilterRequest filterRequest,
      DateUtils dateUtils) {
    return new MarkupStatusPresenter(user, filterDataProvider, filterModel, viewerState2, selranexRepository, sessionUserSync, appContextProvider, assigneeListManager, filterDueDateRequest, assigneeRequest, createdBySubject, statusSubject, ownerSubject, selranexSpecMultiSelectionSubject, selranexPriorityMultiSelectionSubject, selectableIssueSubTypeSubject, listAttributeStream, issueTypeRepository, issueSubTypeRepository, settingsRepository, checklistRepository, mileLioRepository, checklistSignatureSubject, filterRequest, dateUtils);
  }

  @Override
  public MarkupStatusPresenter get() {
    // Calls each provider once per get, in constructor-parameter order; if any provider throws,
    // the build stops and no presenter is returned.
    return newPresenter(userProvider.get(), filterDataProvider.get(), filterModelProvider.get(), viewerStateProvider.get(), selranexRepositoryProvider.get(), sessionUserSyncProvider.get(), appContextProvider.get(), assigneeListManagerProvider.get(), dueDateRequestProvider.get(), assigneeRequestProvider.get(), createdBySubjectProvider.get(), dailyLogWidgetAdapterProvider.get(), ownerSubjectProvider.get(), specMultiSelectionProvider.get(), priorityMultiSelectionProvider.get(), issueSubTypeSubjectProvider.get(), listAttributeStreamProvider.get(), issueTypeRepositoryProvider.get(), issueSubTypeRepositoryProvider.get(), settingsRepositoryProvider.get(), checklistRepositoryProvider.get(), mileLioRepositoryProvider.get(), signatureSubjectProvider.get(), filterRequestProvider.get(), dateUtilsProvider.get());
  }
}
