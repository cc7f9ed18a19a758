/*
 * Supplies SessionUserSync objects for dependency injection by holding sixteen providers, one per
 * constructor argument, and resolving them only when get() is called. get() asks each provider for
 * a value in constructor order and hands the values to newInstance, which constructs the object;
 * create() is a static wrapper around the constructor. The factory keeps no other state, so any
 * number of objects can be produced from it, each built from whatever the providers return at that
 * moment.
 */
package app.sync;

import app.assignee.AssigneeListManager;
import app.assignee.DocumentService;
import app.assignee.GeoRegionProvider;
import app.assignee.UserPreferences;
import app.factory.WorkCanceller;
import app.network.NetworkStatus;
import app.network.RegionalAuthProvider;
import app.network.RegionalForgeService;
import app.prefs.SettingsRepository;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;

/**
 * Implements javax.inject.Provider, so an injector or caller can hold this factory and request a
 * SessionUserSync lazily through get().
 */
public final class SessionUserSyncFactory implements javax.inject.Provider<SessionUserSync> {
  /**
   * Each field holds a provider rather than the dependency itself, so nothing is created or looked
   * up until get() runs.
   */
  private final javax.inject.Provider<RegionalForgeService> regionalForgeServiceProvider;

  private final javax.inject.Provider<RegionalAuthProvider> regionalAuthProviderProvider;

  private final javax.inject.Provider<UserPreferences> userPreferencesProvider;

  private final javax.inject.Provider<DatabaseHelper> databaseHelperProvider;

  private final javax.inject.Provider<TokenRefresher> tokenRefresherProvider;

  private final javax.inject.Provider<ViewerFileStore> viewerFileStoreProvider;

  private final javax.inject.Provider<GeoRegionProvider> geoRegionProviderProvider;

  private final javax.inject.Provider<FilterDataProvider> filterDataProviderProvider;

  /**
   * OrphanAttachmentCleaner is also supplied to IssueAttachmentSync by IssueAttachmentSyncFactory;
   * whether both receive the same cleaner depends on the injected providers.
   */
  private final javax.inject.Provider<OrphanAttachmentCleaner> attachmentCleanerProvider;

  /**
   * Provides the NetworkStatus type that ActionQueueManager also takes to classify invocation
   * errors as offline or timeout.
   */
  private final javax.inject.Provider<NetworkStatus> networkStatusProvider;

  private final javax.inject.Provider<WorkCanceller> workCancellerProvider;

  private final javax.inject.Provider<ProjectSelector> projectSelectorProvider;

  private final javax.inject.Provider<AssigneeListManager> assigneeListManagerProvider;

  private final javax.inject.Provider<DocumentService> documentServiceProvider;

  private final javax.inject.Provider<ChecklistItemMapper> checklistItemMapperProvider;

  /**
   * SettingsRepository is the same type ActionQueueManager reads for the selected project and sync
   * options.
   */
  private final javax.inject.Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Only stores the providers; none of them is invoked here.
   */
  public SessionUserSyncFactory(javax.inject.Provider<RegionalForgeService> regionalForgeServiceProvider,
      javax.inject.Provider<RegionalAuthProvider> regionalAuthProviderProvider, javax.inject.Provider<UserPreferences> userPreferencesProvider,
      javax.inject.Provider<DatabaseHelper> databaseHelperProvider, javax.inject.Provider<TokenRefresher> tokenRefresherProvider,
      javax.inject.Provider<ViewerFileStore> viewerFileStoreProvider, javax.inject.Provider<GeoRegionProvider> geoRegionProviderProvider,
      javax.inject.Provider<FilterDataProvider> filterDataProviderProvider, javax.inject.Provider<OrphanAttachmentCleaner> attachmentCleanerProvider,
      javax.inject.Provider<NetworkStatus> networkStatusProvider, javax.inject.Provider<WorkCanceller> workCancellerProvider,
      javax.inject.Provider<ProjectSelector> projectSelectorProvider, javax.inject.Provider<AssigneeListManager> assigneeListManagerProvider,
      javax.inject.Provider<DocumentService> documentServiceProvider, javax.inject.Provider<ChecklistItemMapper> checklistItemMapperProvider,
      javax.inject.Provider<SettingsRepository> settingsRepositoryProvider) {
    this.regionalForgeServiceProvider = regionalForgeServiceProvider;
    this.regionalAuthProviderProvider = regionalAuthProviderProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.tokenRefresherProvider = tokenRefresherProvider;
    this.viewerFileStoreProvider = viewerFileStoreProvider;
    this.geoRegionProviderProvider = geoRegionProviderProvider;
    this.filterDataProviderProvider = filterDataProviderProvider;
    this.attachmentCleanerProvider = attachmentCleanerProvider;
    this.networkStatusProvider = networkStatusProvider;
    this.workCancellerProvider = workCancellerProvider;
    this.projectSelectorProvider = projectSelectorProvider;
    this.assigneeListManagerProvider = assigneeListManagerProvider;
    this.documentServiceProvider = documentServiceProvider;
    this.checklistItemMapperProvider = checklistItemMapperProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  /**
   * Equivalent to calling the constructor with the same sixteen providers in the same order.
   */
  public static SessionUserSyncFactory create(javax.inject.Provider<RegionalForgeService> regionalForgeServiceProvider,
      javax.inject.Provider<RegionalAuthProvider> regionalAuthProviderProvider, javax.inject.Provider<UserPreferences> userPreferencesProvider,
      javax.inject.Provider<DatabaseHelper> databaseHelperProvider, javax.inject.Provider<TokenRefresher> tokenRefresherProvider,
      javax.inject.Provider<ViewerFileStore> viewerFileStoreProvider, javax.inject.Provider<GeoRegionProvider> geoRegionProviderProvider,
      javax.inject.Provider<FilterDataProvider> filterDataProviderProvider, javax.inject.Provider<OrphanAttachmentCleaner> attachmentCleanerProvider,
      javax.inject.Provider<NetworkStatus> networkStatusProvider, javax.inject.Provider<WorkCanceller> workCancellerProvider,
      javax.inject.Provider<ProjectSelector> projectSelectorProvider, javax.inject.Provider<AssigneeListManager> assigneeListManagerProvider,
      javax.inject.Provider<DocumentService> documentServiceProvider, javax.inject.Provider<ChecklistItemMapper> checklistItemMapperProvider,
      javax.inject.Provider<SettingsRepository> settingsRepositoryProvider) {
    return new SessionUserSyncFactory(regionalForgeServiceProvider, regionalAuthProviderProvider, userPreferencesProvider, databaseHelperProvider, tokenRefresherProvider, viewerFileStoreProvider, geoRegionProviderProvider, filterDataProviderProvider, attachmentCleanerProvider, networkStatusProvider, workCancellerProvider, projectSelectorProvider, assigneeListManagerProvider, documentServiceProvider, checklistItemMapperProvider, settingsRepositoryProvider);
  }

  /**
   * Builds a SessionUserSync directly from ready dependencies, bypassing the providers; parameter
   * names such as authProvider and canceller differ from the field names but keep the same
   * positions.
   */
  public static SessionUserSync newInstance(RegionalForgeService regionalForgeService,
      RegionalAuthProvider authProvider, UserPreferences userPreferences,
      DatabaseHelper databaseHelper, TokenRefresher tokenRefresher, ViewerFileStore viewerFileStore,
      GeoRegionProvider geoRegionProvider, FilterDataProvider filterDataProvider,
      OrphanAttachmentCleaner attachmentCleaner, NetworkStatus networkStatus,
      WorkCanceller canceller, ProjectSelector projectSelector,
      AssigneeListManager assigneeListManager, DocumentService documentService,
      ChecklistItemMapper checklistItemMapper, SettingsRepository settingsRepository) {
    // Arguments are passed positionally in the listed order; adding or reordering a
    // SessionUserSync constructor parameter means updating this call, create, the constructor and
    // get together.
    return new SessionUserSync(regionalForgeService, authProvider, userPreferences, databaseHelper, tokenRefresher, viewerFileStore, geoRegionProvider, filterDataProvider, attachmentCleaner, networkStatus, canceller, projectSelector, assigneeListManager, documentService, checklistItemMapper, settingsRepository);
  }

  @Override
  public SessionUserSync get() {
    // Each call resolves all sixteen providers in declaration order and returns a new
    // SessionUserSync; whether dependencies are shared between instances depends on what each
    // provider returns.
    return newInstance(regionalForgeServiceProvider.get(), regionalAuthProviderProvider.get(), userPreferencesProvider.get(), databaseHelperProvider.get(), tokenRefresherProvider.get(), viewerFileStoreProvider.get(), geoRegionProviderProvider.get(), filterDataProviderProvider.get(), attachmentCleanerProvider.get(), networkStatusProvider.get(), workCancellerProvider.get(), projectSelectorProvider.get(), assigneeListManagerProvider.get(), documentServiceProvider.get(), checklistItemMapperProvider.get(), settingsRepositoryProvider.get());
  }
}
