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
 * Builds SessionUserSync from sixteen providers, one per newInstance parameter.
 */
public final class SessionUserSyncFactory implements Q9.a_2<SessionUserSync> {
  private final Q9.a_2<RegionalForgeService> regionalForgeServiceProvider;

  private final Q9.a_2<RegionalAuthProvider> regionalAuthProviderProvider;

  private final Q9.a_2<UserPreferences> userPreferencesProvider;

  private final Q9.a_2<DatabaseHelper> databaseHelperProvider;

  private final Q9.a_2<TokenStore> tokenStoreProvider;

  private final Q9.a_2<SyncHelper> syncHelperProvider;

  private final Q9.a_2<GeoRegionProvider> geoRegionProviderProvider;

  private final Q9.a_2<FilterDataProvider> filterDataProviderProvider;

  private final Q9.a_2<OrphanAttachmentCleaner> attachmentCleanerProvider;

  private final Q9.a_2<NetworkStatus> networkStatusProvider;

  private final Q9.a_2<WorkCanceller> workCancellerProvider;

  private final Q9.a_2<ProjectDataProvider> projectDataProviderProvider;

  private final Q9.a_2<AssigneeListManager> assigneeListManagerProvider;

  private final Q9.a_2<DocumentService> documentServiceProvider;

  private final Q9.a_2<ChecklistItemMapper> checklistItemMapperProvider;

  private final Q9.a_2<SettingsRepository> settingsRepositoryProvider;

  public SessionUserSyncFactory(Q9.a_2<RegionalForgeService> regionalForgeServiceProvider,
      Q9.a_2<RegionalAuthProvider> regionalAuthProviderProvider, Q9.a_2<UserPreferences> userPreferencesProvider,
      Q9.a_2<DatabaseHelper> databaseHelperProvider, Q9.a_2<TokenStore> tokenStoreProvider,
      Q9.a_2<SyncHelper> syncHelperProvider, Q9.a_2<GeoRegionProvider> geoRegionProviderProvider,
      Q9.a_2<FilterDataProvider> filterDataProviderProvider, Q9.a_2<OrphanAttachmentCleaner> attachmentCleanerProvider,
      Q9.a_2<NetworkStatus> networkStatusProvider, Q9.a_2<WorkCanceller> workCancellerProvider,
      Q9.a_2<ProjectDataProvider> projectDataProviderProvider, Q9.a_2<AssigneeListManager> assigneeListManagerProvider,
      Q9.a_2<DocumentService> documentServiceProvider, Q9.a_2<ChecklistItemMapper> checklistItemMapperProvider,
      Q9.a_2<SettingsRepository> settingsRepositoryProvider) {
    this.regionalForgeServiceProvider = regionalForgeServiceProvider;
    this.regionalAuthProviderProvider = regionalAuthProviderProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.syncHelperProvider = syncHelperProvider;
    this.geoRegionProviderProvider = geoRegionProviderProvider;
    this.filterDataProviderProvider = filterDataProviderProvider;
    this.attachmentCleanerProvider = attachmentCleanerProvider;
    this.networkStatusProvider = networkStatusProvider;
    this.workCancellerProvider = workCancellerProvider;
    this.projectDataProviderProvider = projectDataProviderProvider;
    this.assigneeListManagerProvider = assigneeListManagerProvider;
    this.documentServiceProvider = documentServiceProvider;
    this.checklistItemMapperProvider = checklistItemMapperProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  /**
   * Only wraps the constructor; the provider order here must match the constructor's, which is
   * checked by type.
   */
  public static SessionUserSyncFactory create(Q9.a_2<RegionalForgeService> regionalForgeServiceProvider,
      Q9.a_2<RegionalAuthProvider> regionalAuthProviderProvider, Q9.a_2<UserPreferences> userPreferencesProvider,
      Q9.a_2<DatabaseHelper> databaseHelperProvider, Q9.a_2<TokenStore> tokenStoreProvider,
      Q9.a_2<SyncHelper> syncHelperProvider, Q9.a_2<GeoRegionProvider> geoRegionProviderProvider,
      Q9.a_2<FilterDataProvider> filterDataProviderProvider, Q9.a_2<OrphanAttachmentCleaner> attachmentCleanerProvider,
      Q9.a_2<NetworkStatus> networkStatusProvider, Q9.a_2<WorkCanceller> workCancellerProvider,
      Q9.a_2<ProjectDataProvider> projectDataProviderProvider, Q9.a_2<AssigneeListManager> assigneeListManagerProvider,
      Q9.a_2<DocumentService> documentServiceProvider, Q9.a_2<ChecklistItemMapper> checklistItemMapperProvider,
      Q9.a_2<SettingsRepository> settingsRepositoryProvider) {
    return new SessionUserSyncFactory(regionalForgeServiceProvider, regionalAuthProviderProvider, userPreferencesProvider, databaseHelperProvider, tokenStoreProvider, syncHelperProvider, geoRegionProviderProvider, filterDataProviderProvider, attachmentCleanerProvider, networkStatusProvider, workCancellerProvider, projectDataProviderProvider, assigneeListManagerProvider, documentServiceProvider, checklistItemMapperProvider, settingsRepositoryProvider);
  }

  /**
   * Every call makes a new SessionUserSync. The parameter names differ from the field names, e.g.
   * sessionService receives the RegionalForgeService and canceller the WorkCanceller.
   */
  public static SessionUserSync newInstance(RegionalForgeService sessionService,
      RegionalAuthProvider authProvider, UserPreferences userPreferences,
      DatabaseHelper databaseHelper, TokenStore tokenStore, SyncHelper syncHelper,
      GeoRegionProvider geoRegionProvider, FilterDataProvider filterDataProvider,
      OrphanAttachmentCleaner attachmentCleaner, NetworkStatus networkStatus,
      WorkCanceller canceller, ProjectDataProvider projectDataProvider,
      AssigneeListManager assigneeListManager, DocumentService documentService,
      ChecklistItemMapper checklistItemMapper, SettingsRepository settingsRepository) {
    return new SessionUserSync(sessionService, authProvider, userPreferences, databaseHelper, tokenStore, syncHelper, geoRegionProvider, filterDataProvider, attachmentCleaner, networkStatus, canceller, projectDataProvider, assigneeListManager, documentService, checklistItemMapper, settingsRepository);
  }

  @Override
  public SessionUserSync get() {
    // Each provider is asked again on every get(). All sixteen parameter types differ, so swapping
    // two arguments here would fail to compile instead of passing the wrong dependency.
    return newInstance(regionalForgeServiceProvider.get(), regionalAuthProviderProvider.get(), userPreferencesProvider.get(), databaseHelperProvider.get(), tokenStoreProvider.get(), syncHelperProvider.get(), geoRegionProviderProvider.get(), filterDataProviderProvider.get(), attachmentCleanerProvider.get(), networkStatusProvider.get(), workCancellerProvider.get(), projectDataProviderProvider.get(), assigneeListManagerProvider.get(), documentServiceProvider.get(), checklistItemMapperProvider.get(), settingsRepositoryProvider.get());
  }
}
