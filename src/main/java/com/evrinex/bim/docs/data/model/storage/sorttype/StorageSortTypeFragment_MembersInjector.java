/*
 * Fills the presenter field of a StorageSortTypeFragment. injectMembers asks the provider for a
 * presenter on each call and passes it to the static injectPresenter, which assigns the field
 * directly, so that field must be accessible from this package.
 */
package com.evrinex.bim.docs.data.model.storage.sorttype;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StorageSortTypeFragment_MembersInjector implements MembersInjector<StorageSortTypeFragment> {

    private final Provider<StorageSortTypePresenter> presenterProvider;

    public StorageSortTypeFragment_MembersInjector(
            Provider<StorageSortTypePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<StorageSortTypeFragment> create(
            Provider<StorageSortTypePresenter> presenterProvider) {
        return new StorageSortTypeFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(StorageSortTypeFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(StorageSortTypeFragment instance,
            StorageSortTypePresenter presenter) {
        instance.presenter = presenter;
    }
}
