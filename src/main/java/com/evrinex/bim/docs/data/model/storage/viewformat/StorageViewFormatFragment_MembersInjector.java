/*
 * Fills the presenter field of a StorageViewFormatFragment. injectMembers asks the provider for a
 * presenter on each call and passes it to the static injectPresenter, which assigns the field
 * directly, so that field must be accessible from this package.
 */
package com.evrinex.bim.docs.data.model.storage.viewformat;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StorageViewFormatFragment_MembersInjector implements MembersInjector<StorageViewFormatFragment> {

    private final Provider<StorageViewFormatPresenter> presenterProvider;

    public StorageViewFormatFragment_MembersInjector(
            Provider<StorageViewFormatPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<StorageViewFormatFragment> create(
            Provider<StorageViewFormatPresenter> presenterProvider) {
        return new StorageViewFormatFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(StorageViewFormatFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(StorageViewFormatFragment instance,
            StorageViewFormatPresenter presenter) {
        instance.presenter = presenter;
    }
}
