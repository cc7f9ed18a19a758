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
   * Field names do not describe what they hold; each field is identified by its type parameter.
   * For example, sessionProvider holds an Provider of ChecklistStatusSubject and pdfProvider holds an
   * Provider of FilterRequest. Match fields by type when editing.
   */
  private final Provider<ChecklistStatusSubject> sessionProvider;

  private final Provider<FilterDataProvider> accountProvider;

  private final Provider<FilterModel> projectProvider;

  private final Provider<ViewerState> teamProvider;

  private final Provider<SelranexRepository> fileProvider;

  private final Provider<SessionUserSync> storageProvider;

  private final Provider<AppContextProvider> cacheProvider;

  private final Provider<AssigneeListManager> networkProvider;

  private final Provider<FilterDueDateRequest> preferencesProvider;

  private final Provider<AssigneeRequest> databaseProvider;

  private final Provider<CreatedBySubject> syncProvider;

  /**
   * UserRequest is passed through like the rest; this factory runs nothing on it.
   */
  private final Provider<UserRequest> ioProvider;

  private final Provider<OwnerSubject> clockProvider;

  private final Provider<SelranexSpecMultiSelectionSubject> uiProvider;

  private final Provider<SelranexPriorityMultiSelectionSubject> resourceProvider;

  private final Provider<SelectableIssueSubTypeSubject> loggerProvider;

  private final Provider<IssueTypeRepository> authProvider;

  private final Provider<IssueSubTypeRepository> configProvider;

  private final Provider<SettingsRepository> analyticsProvider;

  private final Provider<MileLioSelectionSubject> filterProvider;

  private final Provider<ListAttributeStream> imageProvider;

  private final Provider<LbsQueryService> dispatcherProvider;

  private final Provider<SelectionSubjects> permissionProvider;

  private final Provider<ChecklistRepository> apiProvider;

  private final Provider<MileLioRepository> navigatorProvider;

  private final Provider<ChecklistSignatureSubject> eventBusProvider;

  private final Provider<FilterRequest> pdfProvider;

  /**
   * The ChecklistPresenter handed to the filter presenter is whatever
   * checklistPresenterProvider.get() returns at the moment get() on this factory runs.
   */
  private final Provider<ChecklistPresenter> checklistPresenterProvider;

  private final Provider<DateUtils> dateFormatterProvider;

  /**
   * Only stores the 29 values. No get() is called here, so nothing behind them is created until
   * get() on this factory runs.
   */
  public ScreenStateFactory(Provider<ChecklistStatusSubject> sessionProvider,
      Provider<FilterDataProvider> accountProvider, Provider<FilterModel> projectProvider,
      Provider<ViewerState> teamProvider, Provider<SelranexRepository> fileProvider,
      Provider<SessionUserSync> storageProvider, Provider<AppContextProvider> cacheProvider,
      Provider<AssigneeListManager> networkProvider,
      Provider<FilterDueDateRequest> preferencesProvider, Provider<AssigneeRequest> databaseProvider,
      Provider<CreatedBySubject> syncProvider, Provider<UserRequest> ioProvider,
      Provider<OwnerSubject> clockProvider,
      Provider<SelranexSpecMultiSelectionSubject> uiProvider,
      Provider<SelranexPriorityMultiSelectionSubject> resourceProvider,
      Provider<SelectableIssueSubTypeSubject> loggerProvider,
      Provider<IssueTypeRepository> authProvider,
      Provider<IssueSubTypeRepository> configProvider,
      Provider<SettingsRepository> analyticsProvider,
      Provider<MileLioSelectionSubject> filterProvider,
      Provider<ListAttributeStream> imageProvider,
      Provider<LbsQueryService> dispatcherProvider,
      Provider<SelectionSubjects> permissionProvider, Provider<ChecklistRepository> apiProvider,
      Provider<MileLioRepository> navigatorProvider,
      Provider<ChecklistSignatureSubject> eventBusProvider, Provider<FilterRequest> pdfProvider,
      Provider<ChecklistPresenter> checklistPresenterProvider,
      Provider<DateUtils> dateFormatterProvider) {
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
  public ChecklistStatusFilterPresenter get() {
    // A fresh ChecklistStatusFilterPresenter is built on every call. get() is invoked on all 29 held
    // Provider values each time, in field order, and whatever each returns is what the new presenter
    // receives.
    return newInstance(sessionProvider.get(), accountProvider.get(), projectProvider.get(), teamProvider.get(), fileProvider.get(), storageProvider.get(), cacheProvider.get(), networkProvider.get(), preferencesProvider.get(), databaseProvider.get(), syncProvider.get(), ioProvider.get(), clockProvider.get(), uiProvider.get(), resourceProvider.get(), loggerProvider.get(), authProvider.get(), configProvider.get(), analyticsProvider.get(), filterProvider.get(), imageProvider.get(), dispatcherProvider.get(), permissionProvider.get(), apiProvider.get(), navigatorProvider.get(), eventBusProvider.get(), pdfProvider.get(), checklistPresenterProvider.get(), dateFormatterProvider.get());
  }

  /**
   * Returns a new factory on each call. It holds the given values without calling get() on any of
   * them.
   */
  public static ScreenStateFactory create(Provider<ChecklistStatusSubject> sessionProvider,
      Provider<FilterDataProvider> accountProvider, Provider<FilterModel> projectProvider,
      Provider<ViewerState> teamProvider, Provider<SelranexRepository> fileProvider,
      Provider<SessionUserSync> storageProvider, Provider<AppContextProvider> cacheProvider,
      Provider<AssigneeListManager> networkProvider,
      Provider<FilterDueDateRequest> preferencesProvider, Provider<AssigneeRequest> databaseProvider,
      Provider<CreatedBySubject> syncProvider, Provider<UserRequest> ioProvider,
      Provider<OwnerSubject> clockProvider,
      Provider<SelranexSpecMultiSelectionSubject> uiProvider,
      Provider<SelranexPriorityMultiSelectionSubject> resourceProvider,
      Provider<SelectableIssueSubTypeSubject> loggerProvider,
      Provider<IssueTypeRepository> authProvider,
      Provider<IssueSubTypeRepository> configProvider,
      Provider<SettingsRepository> analyticsProvider,
      Provider<MileLioSelectionSubject> filterProvider,
      Provider<ListAttributeStream> imageProvider,
      Provider<LbsQueryService> dispatcherProvider,
      Provider<SelectionSubjects> permissionProvider, Provider<ChecklistRepository> apiProvider,
      Provider<MileLioRepository> navigatorProvider,
      Provider<ChecklistSignatureSubject> eventBusProvider, Provider<FilterRequest> pdfProvider,
      Provider<ChecklistPresenter> checklistPresenterProvider,
      Provider<DateUtils> dateFormatterProvider) {
    return new ScreenStateFactory(sessionProvider, accountProvider, projectProvider, teamProvider, fileProvider, storageProvider, cacheProvider, networkProvider, preferencesProvider, databaseProvider, syncProvider, ioProvider, clockProvider, uiProvider, resourceProvider, loggerProvider, authProvider, configProvider, analyticsProvider, filterProvider, imageProvider, dispatcherProvider, permissionProvider, apiProvider, navigatorProvider, eventBusProvider, pdfProvider, checklistPresenterProvider, dateFormatterProvider);
  }

  /**
   * Builds the presenter from already resolved values, bypassing the held Provider values, so callers
   * need no factory instance. Each call returns a new presenter.
   */
  public static ChecklistStatusFilterPresenter newInstance(ChecklistStatusSubject sessionProvider,
      FilterDataProvider accountProvider, FilterModel projectProvider, ViewerState teamProvider,
      SelranexRepository fileProvider, SessionUserSync storageProvider,
      AppContextProvider cacheProvider, AssigneeListManager networkProvider,
      FilterDueDateRequest preferencesProvider, AssigneeRequest databaseProvider,
      CreatedBySubject syncProvider, UserRequest ioProvider, OwnerSubject clockProvider,
      SelranexSpecMultiSelectionSubject uiProvider,
      SelranexPriorityMultiSelectionSubject resourceProvider,
      SelectableIssueSubTypeSubject loggerProvider, IssueTypeRepository authProvider,
      IssueSubTypeRepository configProvider, SettingsRepository analyticsProvider,
      MileLioSelectionSubject filterProvider, ListAttributeStream imageProvider,
      LbsQueryService dispatcherProvider, SelectionSubjects permissionProvider,
      ChecklistRepository apiProvider, MileLioRepository navigatorProvider,
      ChecklistSignatureSubject eventBusProvider, FilterRequest pdfProvider,
      ChecklistPresenter checklistPresenterProvider, DateUtils dateFormatterProvider) {
    // Arguments are positional and must follow the ChecklistStatusFilterPresenter constructor exactly.
    // Parameter names here mirror the field names, not the types, so check the order by type.
    return new ChecklistStatusFilterPresenter(sessionProvider, accountProvider, projectProvider, teamProvider, fileProvider, storageProvider, cacheProvider, networkProvider, preferencesProvider, databaseProvider, syncProvider, ioProvider, clockProvider, uiProvider, resourceProvider, loggerProvider, authProvider, configProvider, analyticsProvider, filterProvider, imageProvider, dispatcherProvider, permissionProvider, apiProvider, navigatorProvider, eventBusProvider, pdfProvider, checklistPresenterProvider, dateFormatterProvider);
  }
}
