/*
 * Supplies StorageViewFormatSubject objects. create always returns the same factory, kept in a
 * nested holder class that is initialised on first use, while get builds a new subject on every
 * call.
 */
package com.evrinex.bim.docs.data.model.storage.viewformat;

import javax.inject.Provider;

public final class StorageViewFormatSubject_Factory implements Provider<StorageViewFormatSubject> {


    public StorageViewFormatSubject_Factory() {
    }

    public static StorageViewFormatSubject_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static StorageViewFormatSubject newInstance() {
        return new StorageViewFormatSubject();
    }

    @Override
    public StorageViewFormatSubject get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        private static final StorageViewFormatSubject_Factory INSTANCE = new StorageViewFormatSubject_Factory();
    }
}
