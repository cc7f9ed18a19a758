package app.sync;

import app.assignee.AppContextProvider;
import app.assignee.AssigneeListManager;
import app.data.repository.MileLioRepository;
import app.data.repository.IssueSubTypeRepository;
import app.di7.ComponentRegistry;
import app.prefs.SettingsRepository;
import app.state.FilterModel;
import app.util.DateUtils;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

/**
 * Holds nine dependency sources; none is resolved until get() is called.
 */
public final class FilterDataProviderProvider implements Q9.a_2 {
  private final Q9.a_2<DatabaseHelper> databaseHelperProvider;

  private final Q9.a_2<SettingsRepository> settingsRepositoryProvider;

  private final Q9.a_2<DateUtils> dateUtilsProvider;

  private final Q9.a_2<IssueSubTypeRepository> issueSubTypeRepositoryProvider;

  private final Q9.a_2<ComponentRegistry> componentRegistryProvider;

  private final Q9.a_2<AppContextProvider> appContextProvider;

  private final Q9.a_2<AssigneeListManager> assigneeListManagerProvider;

  private final Q9.a_2<MileLioRepository> mileLioRepositoryProvider;

  private final Q9.a_2<FilterModel> filterModelProvider;

  /**
   * Order here must match both create methods, get below and the FilterDataProvider constructor.
   */
  public FilterDataProviderProvider(
      Q9.a_2<DatabaseHelper> databaseHelperProvider,
      Q9.a_2<SettingsRepository> settingsRepositoryProvider,
      Q9.a_2<DateUtils> dateUtilsProvider,
      Q9.a_2<IssueSubTypeRepository> issueSubTypeRepositoryProvider,
      Q9.a_2<ComponentRegistry> componentRegistryProvider,
      Q9.a_2<AppContextProvider> appContextProvider,
      Q9.a_2<AssigneeListManager> assigneeListManagerProvider,
      Q9.a_2<MileLioRepository> mileLioRepositoryProvider,
      Q9.a_2<FilterModel> filterModelProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.issueSubTypeRepositoryProvider = issueSubTypeRepositoryProvider;
    this.componentRegistryProvider = componentRegistryProvider;
    this.appContextProvider = appContextProvider;
    this.assigneeListManagerProvider = assigneeListManagerProvider;
    this.mileLioRepositoryProvider = mileLioRepositoryProvider;
    this.filterModelProvider = filterModelProvider;
  }

  public static FilterDataProviderProvider create(
      Q9.a_2<DatabaseHelper> databaseHelperProvider,
      Q9.a_2<SettingsRepository> settingsRepositoryProvider,
      Q9.a_2<DateUtils> dateUtilsProvider,
      Q9.a_2<IssueSubTypeRepository> issueSubTypeRepositoryProvider,
      Q9.a_2<ComponentRegistry> componentRegistryProvider,
      Q9.a_2<AppContextProvider> appContextProvider,
      Q9.a_2<AssigneeListManager> assigneeListManagerProvider,
      Q9.a_2<MileLioRepository> mileLioRepositoryProvider,
      Q9.a_2<FilterModel> filterModelProvider) {
    return new FilterDataProviderProvider(databaseHelperProvider, settingsRepositoryProvider, dateUtilsProvider, issueSubTypeRepositoryProvider, componentRegistryProvider, appContextProvider, assigneeListManagerProvider, mileLioRepositoryProvider, filterModelProvider);
  }

  /**
   * Direct factory for callers that already hold every dependency; the stored sources are not
   * used.
   */
  public static FilterDataProvider create(
      DatabaseHelper databaseHelper,
      SettingsRepository settingsRepository,
      DateUtils dateUtils,
      IssueSubTypeRepository issueSubTypeRepository,
      ComponentRegistry componentRegistry,
      AppContextProvider appContextProvider,
      AssigneeListManager assigneeListManager,
      MileLioRepository mileLioRepository,
      FilterModel filterModel) {
    return new FilterDataProvider(databaseHelper, settingsRepository, dateUtils, issueSubTypeRepository, componentRegistry, appContextProvider, assigneeListManager, mileLioRepository, filterModel);
  }

  @Override
  public FilterDataProvider get() {
    // Resolves all nine sources on each call and returns a fresh FilterDataProvider every time.
    return create(databaseHelperProvider.get(), settingsRepositoryProvider.get(), dateUtilsProvider.get(), issueSubTypeRepositoryProvider.get(), componentRegistryProvider.get(), appContextProvider.get(), assigneeListManagerProvider.get(), mileLioRepositoryProvider.get(), filterModelProvider.get());
  }
}
