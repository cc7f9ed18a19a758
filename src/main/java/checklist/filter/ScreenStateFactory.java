package checklist.filter;

import Q9.a_2;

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
import app.state.ViewerState2;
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
import executor.IoExecutor;

/**
 * Builds ChecklistFilterPresenter2 from 29 inputs. Adding, removing or reordering a presenter
 * constructor parameter means changing the field list, this constructor, create, newInstance and
 * get together, keeping one order throughout.
 */
public final class ScreenStateFactory implements a_2<ChecklistFilterPresenter2> {
  /**
   * Field names do not describe what they hold; each field is identified by its type parameter.
   * For example, sessionProvider holds an a_2 of ChecklistStatusSubject and pdfProvider holds an
   * a_2 of FilterRequest. Match fields by type when editing.
   */
  private final a_2<ChecklistStatusSubject> sessionProvider;

  private final a_2<FilterDataProvider> accountProvider;

  private final a_2<FilterModel> projectProvider;

  private final a_2<ViewerState2> teamProvider;

  private final a_2<SelranexRepository> fileProvider;

  private final a_2<SessionUserSync> storageProvider;

  private final a_2<AppContextProvider> cacheProvider;

  private final a_2<AssigneeListManager> networkProvider;

  private final a_2<FilterDueDateRequest> preferencesProvider;

  private final a_2<AssigneeRequest> databaseProvider;

  private final a_2<CreatedBySubject> syncProvider;

  /**
   * IoExecutor is passed through like the rest; this factory runs nothing on it.
   */
  private final a_2<IoExecutor> ioProvider;

  private final a_2<OwnerSubject> clockProvider;

  private final a_2<SelranexSpecMultiSelectionSubject> uiProvider;

  private final a_2<SelranexPriorityMultiSelectionSubject> resourceProvider;

  private final a_2<SelectableIssueSubTypeSubject> loggerProvider;

  private final a_2<IssueTypeRepository> authProvider;

  private final a_2<IssueSubTypeRepository> configProvider;

  private final a_2<SettingsRepository> analyticsProvider;

  private final a_2<MileLioSelectionSubject> filterProvider;

  private final a_2<ListAttributeStream> imageProvider;

  private final a_2<LbsQueryService> dispatcherProvider;

  private final a_2<SelectionSubjects> permissionProvider;

  private final a_2<ChecklistRepository> apiProvider;

  private final a_2<MileLioRepository> navigatorProvider;

  private final a_2<ChecklistSignatureSubject> eventBusProvider;

  private final a_2<FilterRequest> pdfProvider;

  /**
   * The ChecklistPresenter handed to the filter presenter is whatever
   * checklistPresenterProvider.get() returns at the moment get() on this factory runs.
   */
  private final a_2<ChecklistPresenter> checklistPresenterProvider;

  private final a_2<DateUtils> dateFormatterProvider;

  /**
   * Only stores the 29 values. No get() is called here, so nothing behind them is created until
   * get() on this factory runs.
   */
  public ScreenStateFactory(a_2<ChecklistStatusSubject> sessionProvider,
      a_2<FilterDataProvider> accountProvider, a_2<FilterModel> projectProvider,
      a_2<ViewerState2> teamProvider, a_2<SelranexRepository> fileProvider,
      a_2<SessionUserSync> storageProvider, a_2<AppContextProvider> cacheProvider,
      a_2<AssigneeListManager> networkProvider,
      a_2<FilterDueDateRequest> preferencesProvider, a_2<AssigneeRequest> databaseProvider,
      a_2<CreatedBySubject> syncProvider, a_2<IoExecutor> ioProvider,
      a_2<OwnerSubject> clockProvider,
      a_2<SelranexSpecMultiSelectionSubject> uiProvider,
      a_2<SelranexPriorityMultiSelectionSubject> resourceProvider,
      a_2<SelectableIssueSubTypeSubject> loggerProvider,
      a_2<IssueTypeRepository> authProvider,
      a_2<IssueSubTypeRepository> configProvider,
      a_2<SettingsRepository> analyticsProvider,
      a_2<MileLioSelectionSubject> filterProvider,
      a_2<ListAttributeStream> imageProvider,
      a_2<LbsQueryService> dispatcherProvider,
      a_2<SelectionSubjects> permissionProvider, a_2<ChecklistRepository> apiProvider,
      a_2<MileLioRepository> navigatorProvider,
      a_2<ChecklistSignatureSubject> eventBusProvider, a_2<FilterRequest> pdfProvider,
      a_2<ChecklistPresenter> checklistPresenterProvider,
      a_2<DateUtils> dateFormatterProvider) {
    this.sessionProvider = sessionProvider;
    this.accountProvider = accountProvider;
    this.projectProvider = projectProvider;
    this.teamProvider = teamProvider;
    this.fileProvider = fileProvider;
    this.storageProvider = storageProvider;
    this.cacheProvider = cacheProvider;
    this.networkProvider = networkProvider;
    this.preferencesProvider = preferencesProvider;
    this.databaseProvider = databaseProvider;
    this.syncProvider = syncProvider;
    this.ioProvider = ioProvider;
    this.clockProvider = clockProvider;
    this.uiProvider = uiProvider;
    this.resourceProvider = resourceProvider;
    this.loggerProvider = loggerProvider;
    this.authProvider = authProvider;
    this.configProvider = configProvider;
    this.analyticsProvider = analyticsProvider;
    this.filterProvider = filterProvider;
    this.imageProvider = imageProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.permissionProvider = permissionProvider;
    this.apiProvider = apiProvider;
    this.navigatorProvider = navigatorProvider;
    this.eventBusProvider = eventBusProvider;
    this.pdfProvider = pdfProvider;
    this.checklistPresenterProvider = checklistPresenterProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public ChecklistFilterPresenter2 get() {
    // A fresh ChecklistFilterPresenter2 is built on every call. get() is invoked on all 29 held
    // a_2 values each time, in field order, and whatever each returns is what the new presenter
    // receives.
    return newInstance(sessionProvider.get(), accountProvider.get(), projectProvider.get(), teamProvider.get(), fileProvider.get(), storageProvider.get(), cacheProvider.get(), networkProvider.get(), preferencesProvider.get(), databaseProvider.get(), syncProvider.get(), ioProvider.get(), clockProvider.get(), uiProvider.get(), resourceProvider.get(), loggerProvider.get(), authProvider.get(), configProvider.get(), analyticsProvider.get(), filterProvider.get(), imageProvider.get(), dispatcherProvider.get(), permissionProvider.get(), apiProvider.get(), navigatorProvider.get(), eventBusProvider.get(), pdfProvider.get(), checklistPresenterProvider.get(), dateFormatterProvider.get());
  }

  /**
   * Returns a new factory on each call. It holds the given values without calling get() on any of
   * them.
   */
  public static ScreenStateFactory create(a_2<ChecklistStatusSubject> sessionProvider,
      a_2<FilterDataProvider> accountProvider, a_2<FilterModel> projectProvider,
      a_2<ViewerState2> teamProvider, a_2<SelranexRepository> fileProvider,
      a_2<SessionUserSync> storageProvider, a_2<AppContextProvider> cacheProvider,
      a_2<AssigneeListManager> networkProvider,
      a_2<FilterDueDateRequest> preferencesProvider, a_2<AssigneeRequest> databaseProvider,
      a_2<CreatedBySubject> syncProvider, a_2<IoExecutor> ioProvider,
      a_2<OwnerSubject> clockProvider,
      a_2<SelranexSpecMultiSelectionSubject> uiProvider,
      a_2<SelranexPriorityMultiSelectionSubject> resourceProvider,
      a_2<SelectableIssueSubTypeSubject> loggerProvider,
      a_2<IssueTypeRepository> authProvider,
      a_2<IssueSubTypeRepository> configProvider,
      a_2<SettingsRepository> analyticsProvider,
      a_2<MileLioSelectionSubject> filterProvider,
      a_2<ListAttributeStream> imageProvider,
      a_2<LbsQueryService> dispatcherProvider,
      a_2<SelectionSubjects> permissionProvider, a_2<ChecklistRepository> apiProvider,
      a_2<MileLioRepository> navigatorProvider,
      a_2<ChecklistSignatureSubject> eventBusProvider, a_2<FilterRequest> pdfProvider,
      a_2<ChecklistPresenter> checklistPresenterProvider,
      a_2<DateUtils> dateFormatterProvider) {
    return new ScreenStateFactory(sessionProvider, accountProvider, projectProvider, teamProvider, fileProvider, storageProvider, cacheProvider, networkProvider, preferencesProvider, databaseProvider, syncProvider, ioProvider, clockProvider, uiProvider, resourceProvider, loggerProvider, authProvider, configProvider, analyticsProvider, filterProvider, imageProvider, dispatcherProvider, permissionProvider, apiProvider, navigatorProvider, eventBusProvider, pdfProvider, checklistPresenterProvider, dateFormatterProvider);
  }

  /**
   * Builds the presenter from already resolved values, bypassing the held a_2 values, so callers
   * need no factory instance. Each call returns a new presenter.
   */
  public static ChecklistFilterPresenter2 newInstance(ChecklistStatusSubject sessionProvider,
      FilterDataProvider accountProvider, FilterModel projectProvider, ViewerState2 teamProvider,
      SelranexRepository fileProvider, SessionUserSync storageProvider,
      AppContextProvider cacheProvider, AssigneeListManager networkProvider,
      FilterDueDateRequest preferencesProvider, AssigneeRequest databaseProvider,
      CreatedBySubject syncProvider, IoExecutor ioProvider, OwnerSubject clockProvider,
      SelranexSpecMultiSelectionSubject uiProvider,
      SelranexPriorityMultiSelectionSubject resourceProvider,
      SelectableIssueSubTypeSubject loggerProvider, IssueTypeRepository authProvider,
      IssueSubTypeRepository configProvider, SettingsRepository analyticsProvider,
      MileLioSelectionSubject filterProvider, ListAttributeStream imageProvider,
      LbsQueryService dispatcherProvider, SelectionSubjects permissionProvider,
      ChecklistRepository apiProvider, MileLioRepository navigatorProvider,
      ChecklistSignatureSubject eventBusProvider, FilterRequest pdfProvider,
      ChecklistPresenter checklistPresenterProvider, DateUtils dateFormatterProvider) {
    // Arguments are positional and must follow the ChecklistFilterPresenter2 constructor exactly.
    // Parameter names here mirror the field names, not the types, so check the order by type.
    return new ChecklistFilterPresenter2(sessionProvider, accountProvider, projectProvider, teamProvider, fileProvider, storageProvider, cacheProvider, networkProvider, preferencesProvider, databaseProvider, syncProvider, ioProvider, clockProvider, uiProvider, resourceProvider, loggerProvider, authProvider, configProvider, analyticsProvider, filterProvider, imageProvider, dispatcherProvider, permissionProvider, apiProvider, navigatorProvider, eventBusProvider, pdfProvider, checklistPresenterProvider, dateFormatterProvider);
  }
}
