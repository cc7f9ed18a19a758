/*
 * Dagger members injector for SyncService. It keeps one Provider per injected field, and
 * injectMembers asks each provider for an instance and writes it into the matching field of the
 * service. Each call to injectMembers calls get() on all six providers, so whether a service
 * receives shared or fresh instances depends on how each provider is bound. The static inject
 * methods each set a single field and can also be called on their own.
 */
package com.evrinex.bim.docs.data.service;

import app.sync.ActionQueueManager;
import app.sync.AutoSyncScheduler;
import app.sync.MigrationHelper;
import app.sync.OfflineDownloadManager;

import app.migration.DataMigrator;

import assignee.PrecisionValue;

public final class SyncServiceMembersInjector implements dagger.MembersInjector<SyncService> {
  private final javax.inject.Provider<ActionQueueManager> fileCacheProvider;

  private final javax.inject.Provider<OfflineDownloadManager> viewModelProvider;

  private final javax.inject.Provider<DataMigrator> connectivityObservableProvider;

  private final javax.inject.Provider<AutoSyncScheduler> settingsStoreProvider;

  private final javax.inject.Provider<PrecisionValue> connectivityReceiverProvider;

  private final javax.inject.Provider<MigrationHelper> syncSchedulerProvider;

  /**
   * Providers are only stored here; no instance is requested until injectMembers runs.
   */
  public SyncServiceMembersInjector(
      javax.inject.Provider<ActionQueueManager> fileCacheProvider,
      javax.inject.Provider<OfflineDownloadManager> viewModelProvider,
      javax.inject.Provider<DataMigrator> connectivityObservableProvider,
      javax.inject.Provider<AutoSyncScheduler> settingsStoreProvider,
      javax.inject.Provider<PrecisionValue> connectivityReceiverProvider,
      javax.inject.Provider<MigrationHelper> syncSchedulerProvider) {
    this.fileCacheProvider = fileCacheProvider;
    this.viewModelProvider = viewModelProvider;
    this.connectivityObservableProvider = connectivityObservableProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.connectivityReceiverProvider = connectivityReceiverProvider;
    this.syncSchedulerProvider = syncSchedulerProvider;
  }

  /**
   * Fields are assigned in this order, one provider call each; SyncService calls this through its
   * app component before it registers the receiver or subscribes.
   */
  @Override
  public void injectMembers(SyncService instance) {
    injectFileCache(instance, fileCacheProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectConnectivityObservable(instance, connectivityObservableProvider.get());
    injectSettingsStore(instance, settingsStoreProvider.get());
    injectConnectivityReceiver(instance, connectivityReceiverProvider.get());
    injectSyncScheduler(instance, syncSchedulerProvider.get());
  }

  /**
   * These static setters write the service fields directly, which works because this class shares
   * SyncService's package and those fields have package access.
   */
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

  /**
   * The value set here is later passed by the service to registerReceiver and unregisterReceiver.
   */
  public static void injectConnectivityReceiver(SyncService instance,
      PrecisionValue connectivityReceiver) {
    instance.connectivityReceiver = connectivityReceiver;
  }

  public static void injectSyncScheduler(SyncService instance, MigrationHelper syncScheduler) {
    instance.syncScheduler = syncScheduler;
  }
}
