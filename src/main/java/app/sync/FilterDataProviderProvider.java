/*
 * Builds FilterDataProvider objects for dependency injection. Nine dependency providers are stored
 * at construction. get() resolves each one and passes the instances to the static create overload
 * that takes plain values, which constructs a new FilterDataProvider on every call. The overload
 * that takes providers only wraps them in a new FilterDataProviderProvider, so nothing is resolved
 * until get() is called.
 */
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

public final class FilterDataProviderProvider implements javax.inject.Provider {
  /**
   * These final fields are set once, and get() is their only reader.
   */
  private final javax.inject.Provider<DatabaseHelper> databaseHelperProvider;

  private final javax.inject.Provider<SettingsRepository> settingsRepositoryProvider;

  private final javax.inject.Provider<DateUtils> dateUtilsProvider;

  private final javax.inject.Provider<IssueSubTypeRepository> issueSubTypeRepositoryProvider;

  private final javax.inject.Provider<ComponentRegistry> componentRegistryProvider;

  /**
   * Its get() yields the AppContextProvider instance that is handed to the FilterDataProvider.
   */
  private final javax.inject.Provider<AppContextProvider> appContextProvider;

  private final javax.inject.Provider<AssigneeListManager> assigneeListManagerProvider;

  private final javax.inject.Provider<MileLioRepository> mileLioRepositoryProvider;

  /**
   * Resolved on each get() like the other fields; this class caches nothing.
   */
  private final javax.inject.Provider<FilterModel> filterModelProvider;

  /**
   * Only stores the providers; none of them is called here.
   */
  public FilterDataProviderProvider(
      javax.inject.Provider<DatabaseHelper> databaseHelperProvider,
      javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
      javax.inject.Provider<DateUtils> dateUtilsProvider,
      javax.inject.Provider<IssueSubTypeRepository> issueSubTypeRepositoryProvider,
      javax.inject.Provider<ComponentRegistry> componentRegistryProvider,
      javax.inject.Provider<AppContextProvider> appContextProvider,
      javax.inject.Provider<AssigneeListManager> assigneeListManagerProvider,
      javax.inject.Provider<MileLioRepository> mileLioRepositoryProvider,
      javax.inject.Provider<FilterModel> filterModelProvider) {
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

  /**
   * Static counterpart of the constructor, returning a new wrapper on each call.
   */
  public static FilterDataProviderProvider create(
      javax.inject.Provider<DatabaseHelper> databaseHelperProvider,
      javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
      javax.inject.Provider<DateUtils> dateUtilsProvider,
      javax.inject.Provider<IssueSubTypeRepository> issueSubTypeRepositoryProvider,
      javax.inject.Provider<ComponentRegistry> componentRegistryProvider,
      javax.inject.Provider<AppContextProvider> appContextProvider,
      javax.inject.Provider<AssigneeListManager> assigneeListManagerProvider,
      javax.inject.Provider<MileLioRepository> mileLioRepositoryProvider,
      javax.inject.Provider<FilterModel> filterModelProvider) {
    return new FilterDataProviderProvider(databaseHelperProvider, settingsRepositoryProvider, dateUtilsProvider, issueSubTypeRepositoryProvider, componentRegistryProvider, appContextProvider, assigneeListManagerProvider, mileLioRepositoryProvider, filterModelProvider);
  }

  /**
   * The nine parameter types are all distinct, so a misplaced argument fails to compile. The order
   * here follows the FilterDataProvider constructor, which this method calls directly.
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
    // Each call resolves all nine providers in parameter order and builds a new
    // FilterDataProvider. If a provider returns a shared instance, such as the same FilterModel,
    // successive FilterDataProviders will share it.
    return create(databaseHelperProvider.get(), settingsRepositoryProvider.get(), dateUtilsProvider.get(), issueSubTypeRepositoryProvider.get(), componentRegistryProvider.get(), appContextProvider.get(), assigneeListManagerProvider.get(), mileLioRepositoryProvider.get(), filterModelProvider.get());
  }
}
