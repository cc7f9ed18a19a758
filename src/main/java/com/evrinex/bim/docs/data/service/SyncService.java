/*
 * Android service that gets six collaborators injected on creation, registers one of them as a
 * connectivity-change broadcast receiver and subscribes to a stream from another. Each emission
 * starts four components in a fixed order. The receiver is unregistered on destruction.
 */
package com.evrinex.bim.docs.data.service;

import app.sync.ActionQueueManager;
import app.sync.AutoSyncScheduler;
import app.sync.MigrationHelper;
import app.sync.OfflineDownloadManager;

import app.migration.DataMigrator;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;

import com.evrinex.bim.docs.BimDocsApplication;

import app.util.AppUtils2;

import assignee.PrecisionValue;

/**
 * Registers the connectivity receiver and starts the sync components each time the observed stream emits.
 */
public class SyncService extends Service {

    ActionQueueManager fileCache;
    OfflineDownloadManager viewModel;
    DataMigrator connectivityObservable;
    AutoSyncScheduler settingsStore;
    PrecisionValue connectivityReceiver;
    MigrationHelper syncScheduler;

    /**
     * The connected flag is not read; every call starts all four components in this order whatever
     * its value.
     */
    private void onConnectivityChanged(Boolean connected) {
        fileCache.start();
        settingsStore.start();
        viewModel.start();
        syncScheduler.start();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Must run first: registration and subscription below read the injected fields, which are
        // null until now.
        BimDocsApplication.from(this).getAppComponent().inject(this);

        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // Each emitted value calls onConnectivityChanged, on threads chosen by the AppUtils2
        // transformer.
        connectivityObservable.observeDone()
            .compose(AppUtils2.getIoTransformer())
            .subscribe(this::onConnectivityChanged);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(connectivityReceiver);
        super.onDestroy();
    }

    /**
     * Returning null means clients cannot bind to this service.
     */
    @Override public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * START_NOT_STICKY asks the system not to recreate the service after killing it unless start
     * intents are pending.
     */
    @Override public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }
}
