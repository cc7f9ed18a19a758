/*
 * Builds StorageSortTypePresenter objects from two providers. get() asks the subject provider and
 * the app context provider for a value on every call and passes both to newInstance, so each call
 * yields a new presenter holding whatever those providers return at that moment. create only wraps
 * the providers, and newInstance can be called directly with dependencies that are already built.
 */
package com.evrinex.bim.docs.data.model.storage.sorttype;

import javax.inject.Provider;

import app.assignee.AppContextProvider;

public final class StorageSortTypePresenter_Factory implements Provider<StorageSortTypePresenter> {

    private final Provider<StorageSortTypeSubject> mStorageSortTypeSubjectProvider;

    private final Provider<AppContextProvider> appContextProvider;

    public StorageSortTypePresenter_Factory(
            Provider<StorageSortTypeSubject> mStorageSortTypeSubjectProvider,
            Provider<AppContextProvider> appContextProvider) {
        this.mStorageSortTypeSubjectProvider = mStorageSortTypeSubjectProvider;
        this.appContextProvider = appContextProvider;
    }

    public static StorageSortTypePresenter_Factory create(
            Provider<StorageSortTypeSubject> mStorageSortTypeSubjectProvider,
            Provider<AppContextProvider> appContextProvider) {
        return new StorageSortTypePresenter_Factory(mStorageSortTypeSubjectProvider,
                appContextProvider);
    }

    public static StorageSortTypePresenter newInstance(
            StorageSortTypeSubject mStorageSortTypeSubject,
            AppContextProvider appContextProvider) {
        return new StorageSortTypePresenter(mStorageSortTypeSubject, appContextProvider);
    }

    @Override
    public StorageSortTypePresenter get() {
        // The providers are queried in constructor argument order, subject first, then app
        // context.
        return newInstance(
                mStorageSortTypeSubjectProvider.get(),
                appContextProvider.get()
        );
    }
}
