/*
 * Builds StorageViewFormatPresenter objects from two providers. get() asks the subject provider
 * and the app context provider for a value on every call and passes both to newInstance, so each
 * call yields a new presenter holding whatever those providers return at that moment. create only
 * wraps the providers, and newInstance can be called directly with dependencies that are already
 * built.
 */
package com.evrinex.bim.docs.data.model.storage.viewformat;

import javax.inject.Provider;

import app.assignee.AppContextProvider;

public final class StorageViewFormatPresenter_Factory implements Provider<StorageViewFormatPresenter> {

    private final Provider<StorageViewFormatSubject> mStorageViewFormatSubjectProvider;

    private final Provider<AppContextProvider> appContextProvider;

    public StorageViewFormatPresenter_Factory(
            Provider<StorageViewFormatSubject> mStorageViewFormatSubjectProvider,
            Provider<AppContextProvider> appContextProvider) {
        this.mStorageViewFormatSubjectProvider = mStorageViewFormatSubjectProvider;
        this.appContextProvider = appContextProvider;
    }

    public static StorageViewFormatPresenter_Factory create(
            Provider<StorageViewFormatSubject> mStorageViewFormatSubjectProvider,
            Provider<AppContextProvider> appContextProvider) {
        return new StorageViewFormatPresenter_Factory(mStorageViewFormatSubjectProvider,
                appContextProvider);
    }

    public static StorageViewFormatPresenter newInstance(
            StorageViewFormatSubject mStorageViewFormatSubject,
            AppContextProvider appContextProvider) {
        return new StorageViewFormatPresenter(mStorageViewFormatSubject, appContextProvider);
    }

    @Override
    public StorageViewFormatPresenter get() {
        // The providers are queried in constructor argument order, subject first, then app
        // context.
        return newInstance(
                mStorageViewFormatSubjectProvider.get(),
                appContextProvider.get()
        );
    }
}
