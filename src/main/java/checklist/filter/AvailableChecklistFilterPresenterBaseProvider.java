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
 * Dependency factory for ChecklistFilterPresenter. It holds 29 providers and resolves none of them
 * until get() is called, so building this factory creates no dependency.
 */
public final class AvailableChecklistFilterPresenterBaseProvider implements Provider<ChecklistFilterPresenter> {
  /**
   * Field names do not describe what the fields hold; go by each field's type. For example,
   * schedulerProvider holds a Provider<UserRequest> and clockProvider holds a
   * Provider<ChecklistPresenter>.
   */
  private final Provider<ChecklistStatusSubject> projectProvider;
  private final Provider<FilterDataProvider> userProvider;
  private final Provider<FilterModel> filterProvider;
  private final Provider<ViewerState> checklistProvider;
  private final Provider<SelranexRepository> sessionProvider;
  private final Provider<SessionUserSync> filterStoreProvider;
  private final Provider<AppContextProvider> filterSetProvider;
  private final Provider<AssigneeListManager> netProvider;
  private final Provider<FilterDueDateRequest> cacheProvider;
  private final Provider<AssigneeRequest> repositoryProvider;
  private final Provider<CreatedBySubject> settingsProvider;
  private final Provider<UserRequest> schedulerProvider;
  private final Provider<OwnerSubject> resourceProvider;
  private final Provider<SelranexSpecMultiSelectionSubject> analyticsProvider;
  private final Provider<SelranexPriorityMultiSelectionSubject> eventBusProvider;
  private final Provider<SelectableIssueSubTypeSubject> permissionProvider;
  private final Provider<IssueTypeRepository> navigatorProvider;
  private final Provider<IssueSubTypeRepository> mvpViewProvider;
  private final Provider<SettingsRepository> listenerProvider;
  private final Provider<MileLioSelectionSubject> subjectProvider;
  private final Provider<ListAttributeStream> dialogProvider;
  private final Provider<LbsQueryService> contextProvider;
  private final Provider<SelectionSubjects> formatterProvider;
  private final Provider<ChecklistRepository> errorProvider;
  private final Provider<MileLioRepository> loaderProvider;
  private final Provider<ChecklistSignatureSubject> pickerProvider;
  private final Provider<FilterRequest> storageProvider;
  private final Provider<ChecklistPresenter> clockProvider;
  private final Provider<DateUtils> fileProvider;

  /**
   * Each parameter is stored in the field of the same name. The 29 entries form a positional list
   * that is repeated in create, createBase and get, so a reorder here must be made in all four
   * places.
   */
  public AvailableChecklistFilterPresenterBaseProvider(Provider<ChecklistStatusSubject> projectProvider,
      Provider<FilterDataProvider> userProvider, Provider<FilterModel> filterProvider,
      Provider<ViewerState> checklistProvider, Provider<SelranexRepository> sessionProvider,
      Provider<SessionUserSync> filterStoreProvider, Provider<AppContextProvider> filterSetProvider,
      Provider<AssigneeListManager> netProvider, Provider<FilterDueDateRequest> cacheProvider,
      Provider<AssigneeRequest> repositoryProvider, Provider<CreatedBySubject> settingsProvider,
      Provider<UserRequest> schedulerProvider, Provider<OwnerSubject> resourceProvider,
      Provider<SelranexSpecMultiSelectionSubject> analyticsProvider,
      Provider<SelranexPriorityMultiSelectionSubject> eventBusProvider,
      Provider<SelectableIssueSubTypeSubject> permissionProvider,
      Provider<IssueTypeRepository> navigatorProvider, Provider<IssueSubTypeRepository> mvpViewProvider,
      Provider<SettingsRepository> listenerProvider,
      Provider<MileLioSelectionSubject> subjectProvider,
      Provider<ListAttributeStream> dialogProvider, Provider<LbsQueryService> contextProvider,
      Provider<SelectionSubjects> formatterProvider, Provider<ChecklistRepository> errorProvider,
      Provider<MileLioRepository> loaderProvider,
      Provider<ChecklistSignatureSubject> pickerProvider, Provider<FilterRequest> storageProvider,
      Provider<ChecklistPresenter> clockProvider, Provider<DateUtils> fileProvider) {
    this.projectProvider = projectProvider;
    this.userProvider = userProvider;
    this.filterProvider = filterProvider;
    this.checklistProvider = checklistProvider;
    this.sessionProvider = sessionProvider;
    this.filterStoreProvider = filterStoreProvider;
    this.filterSetProvider = filterSetProvider;
    this.netProvider = netProvider;
    this.cacheProvider = cacheProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.schedulerProvider = schedulerProvider;
    this.resourceProvider = resourceProvider;
    this.analyticsProvider = analyticsProvider;
    this.eventBusProvider = eventBusProvider;
    this.permissionProvider = permissionProvider;
    this.navigatorProvider = navigatorProvider;
    this.mvpViewProvider = mvpViewProvider;
    this.listenerProvider = listenerProvider;
    this.subjectProvider = subjectProvider;
    this.dialogProvider = dialogProvider;
    this.contextProvider = contextProvider;
    this.formatterProvider = formatterProvider;
    this.errorProvider = errorProvider;
    this.loaderProvider = loaderProvider;
    this.pickerProvider = pickerProvider;
    this.storageProvider = storageProvider;
    this.clockProvider = clockProvider;
    this.fileProvider = fileProvider;
  }

  /**
   * Static factory with exactly the constructor's parameter list. It only forwards to the
   * constructor.
   */
  public static AvailableChecklistFilterPresenterBaseProvider create(
      Provider<ChecklistStatusSubject> projectProvider, Provider<FilterDataProvider> userProvider,
      Provider<FilterModel> filterProvider, Provider<ViewerState> checklistProvider,
      Provider<SelranexRepository> sessionProvider,
      Provider<SessionUserSync> filterStoreProvider,
      Provider<AppContextProvider> filterSetProvider, Provider<AssigneeListManager> netProvider,
      Provider<FilterDueDateRequest> cacheProvider, Provider<AssigneeRequest> repositoryProvider,
      Provider<CreatedBySubject> settingsProvider, Provider<UserRequest> schedulerProvider,
      Provider<OwnerSubject> resourceProvider,
      Provider<SelranexSpecMultiSelectionSubject> analyticsProvider,
      Provider<SelranexPriorityMultiSelectionSubject> eventBusProvider,
      Provider<SelectableIssueSubTypeSubject> permissionProvider,
      Provider<IssueTypeRepository> navigatorProvider,
      Provider<IssueSubTypeRepository> mvpViewProvider,
      Provider<SettingsRepository> listenerProvider,
      Provider<MileLioSelectionSubject> subjectProvider,
      Provider<ListAttributeStream> dialogProvider, Provider<LbsQueryService> contextProvider,
      Provider<SelectionSubjects> formatterProvider, Provider<ChecklistRepository> errorProvider,
      Provider<MileLioRepository> loaderProvider,
      Provider<ChecklistSignatureSubject> pickerProvider, Provider<FilterRequest> storageProvider,
      Provider<ChecklistPresenter> clockProvider, Provider<DateUtils> fileProvider) {
    return new AvailableChecklistFilterPresenterBaseProvider(projectProvider, userProvider, filterProvider, checklistProvider, sessionProvider, filterStoreProvider, filterSetProvider, netProvider, cacheProvider, repositoryProvider, settingsProvider, schedulerProvider, resourceProvider, analyticsProvider, eventBusProvider, permissionProvider, navigatorProvider, mvpViewProvider, listenerProvider, subjectProvider, dialogProvider, contextProvider, formatterProvider, errorProvider, loaderProvider, pickerProvider, storageProvider, clockProvider, fileProvider);
  }

  /**
   * Builds the presenter from already resolved instances and bypasses the providers. All 29 values
   * are passed on unchanged, in the order received.
   */
  public static ChecklistFilterPresenter createBase(ChecklistStatusSubject projectProvider,
      FilterDataProvider userProvider, FilterModel filterProvider, ViewerState checklistProvider,
      SelranexRepository sessionProvider, SessionUserSync filterStoreProvider,
      AppContextProvider filterSetProvider, AssigneeListManager netProvider,
      FilterDueDateRequest cacheProvider, AssigneeRequest repositoryProvider,
      CreatedBySubject settingsProvider, UserRequest schedulerProvider,
      OwnerSubject resourceProvider, SelranexSpecMultiSelectionSubject analyticsProvider,
      SelranexPriorityMultiSelectionSubject eventBusProvider,
      SelectableIssueSubTypeSubject permissionProvider,
      IssueTypeRepository navigatorProvider, IssueSubTypeRepository mvpViewProvider,
      SettingsRepository listenerProvider, MileLioSelectionSubject subjectProvider,
      ListAttributeStream dialogProvider, LbsQueryService contextProvider,
      SelectionSubjects formatterProvider, ChecklistRepository errorProvider,
      MileLioRepository loaderProvider, ChecklistSignatureSubject pickerProvider,
      FilterRequest storageProvider, ChecklistPresenter clockProvider, DateUtils fileProvider) {
    return new ChecklistFilterPresenter(projectProvider, userProvider, filterProvider, checklistProvider, sessionProvider, filterStoreProvider, filterSetProvider, netProvider, cacheProvider, repositoryProvider, settingsProvider, schedulerProvider, resourceProvider, analyticsProvider, eventBusProvider, permissionProvider, navigatorProvider, mvpViewProvider, listenerProvider, subjectProvider, dialogProvider, contextProvider, formatterProvider, errorProvider, loaderProvider, pickerProvider, storageProvider, clockProvider, fileProvider);
  }

  /**
   * Each call returns a new ChecklistFilterPresenter and calls get() once on every dependency
   * provider, in field order. Whether those dependencies are shared between presenters is decided
   * by the providers, not here.
   */
  @Override
  public ChecklistFilterPresenter get() {
    return createBase(projectProvider.get(), userProvider.get(), filterProvider.get(), checklistProvider.get(), sessionProvider.get(), filterStoreProvider.get(), filterSetProvider.get(), netProvider.get(), cacheProvider.get(), repositoryProvider.get(), settingsProvider.get(), schedulerProvider.get(), resourceProvider.get(), analyticsProvider.get(), eventBusProvider.get(), permissionProvider.get(), navigatorProvider.get(), mvpViewProvider.get(), listenerProvider.get(), subjectProvider.get(), dialogProvider.get(), contextProvider.get(), formatterProvider.get(), errorProvider.get(), loaderProvider.get(), pickerProvider.get(), storageProvider.get(), clockProvider.get(), fileProvider.get());
  }
}
