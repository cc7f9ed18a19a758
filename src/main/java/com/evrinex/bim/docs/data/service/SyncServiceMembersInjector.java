package com.evrinex.bim.docs.data.service;

import app.sync.ActionQueueManager;
import app.sync.AutoSyncScheduler;
import app.sync.MigrationHelper;
import app.sync.OfflineDownloadManager;

import app.migration.DataMigrator;

import assignee.PrecisionValue;

/**
 * Keeps one provider for each injected field of SyncService. The static inject methods assign
 * package-private fields directly, so this class has to stay in the same package as SyncService.
 */
public final class SyncServiceMembersInjector implements f9.a_2<SyncService> {
  private final Q9.a_2<ActionQueueManager> fileCacheProvider;

  private final Q9.a_2<OfflineDownloadManager> viewModelProvider;

  private final Q9.a_2<DataMigrator> connectivityObservableProvider;

  private final Q9.a_2<AutoSyncScheduler> settingsStoreProvider;

  private final Q9.a_2<PrecisionValue> connectivityReceiverProvider;

  private final Q9.a_2<MigrationHelper> syncSchedulerProvider;

  /**
   * The providers are only stored here. None of them is queried in the constructor.
   */
  public SyncServiceMembersInjector(
      Q9.a_2<ActionQueueManager> fileCacheProvider,
      Q9.a_2<OfflineDownloadManager> viewModelProvider,
      Q9.a_2<DataMigrator> connectivityObservableProvider,
      Q9.a_2<AutoSyncScheduler> settingsStoreProvider,
      Q9.a_2<PrecisionValue> connectivityReceiverProvider,
      Q9.a_2<MigrationHelper> syncSchedulerProvider) {
    this.fileCacheProvider = fileCacheProvider;
    this.viewModelProvider = viewModelProvider;
    this.connectivityObservableProvider = connectivityObservableProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.connectivityReceiverProvider = connectivityReceiverProvider;
    this.syncSchedulerProvider = syncSchedulerProvider;
  }

  public static void injectFileCache(SyncService instance, ActionQueueManager fileCache) {
    instance.fileCache = fileCache;
  }

  public static void injectViewModel(SyncService instance, OfflineDownloadManager viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectConnectivityObservable(SyncService instance, DataMigrator connectivityObservable) {
    instance.connectivityObservable = connectivityObservable;
  }

  public static void injectSettingsStore(SyncService instance, AutoSyncScheduler settingsStore) {
    instance.settingsStore = settingsStore;
  }

  public static void injectConnectivityReceiver(SyncService instance,
      PrecisionValue connectivityReceiver) {
    instance.connectivityReceiver = connectivityReceiver;
  }

  public static void injectSyncScheduler(SyncService instance, MigrationHelper syncScheduler) {
    instance.syncScheduler = syncScheduler;
  }
}
