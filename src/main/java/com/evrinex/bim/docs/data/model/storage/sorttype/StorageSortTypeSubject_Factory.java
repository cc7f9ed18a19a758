/*
 * Supplies StorageSortTypeSubject objects. create always returns the same factory, kept in a
 * nested holder class that is initialised on first use, while get builds a new subject on every
 * call.
 */
package com.evrinex.bim.docs.data.model.storage.sorttype;

import javax.inject.Provider;

public final class StorageSortTypeSubject_Factory implements Provider<StorageSortTypeSubject> {


    public StorageSortTypeSubject_Factory() {
    }

    public static StorageSortTypeSubject_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static StorageSortTypeSubject newInstance() {
        return new StorageSortTypeSubject();
    }

    @Override
    public StorageSortTypeSubject get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        private static final StorageSortTypeSubject_Factory INSTANCE = new StorageSortTypeSubject_Factory();
    }
}
