/*
 * Supplies MileLioSyncStatusSubject through a javax.inject Provider. create returns one shared
 * factory, built lazily by the holder class, while get and newInstance both build a fresh subject
 * on every call.
 */
package com.evrinex.bim.docs.data.model.milelio;

public final class MileLioSyncStatusSubject_Factory implements javax.inject.Provider {
  public static MileLioSyncStatusSubject_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MileLioSyncStatusSubject newInstance() {
    return new MileLioSyncStatusSubject();
  }

  @Override
  public MileLioSyncStatusSubject get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final MileLioSyncStatusSubject_Factory INSTANCE = new MileLioSyncStatusSubject_Factory();
  }
}
