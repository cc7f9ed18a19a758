/*
 * Provider for DrawerLockedSubject. create() returns a single factory built lazily in a nested
 * holder class, while get() and newInstance() construct a new subject on every call.
 */
package com.evrinex.bim.docs.data.model.mainpage;

import javax.inject.Provider;

public final class DrawerLockedSubject_Factory implements Provider<DrawerLockedSubject> {

    public static DrawerLockedSubject_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DrawerLockedSubject newInstance() {
        return new DrawerLockedSubject();
    }

    @Override
    public DrawerLockedSubject get() {
        return newInstance();
    }

    private static final class InstanceHolder {

        private static final DrawerLockedSubject_Factory INSTANCE =
                new DrawerLockedSubject_Factory();
    }
}
