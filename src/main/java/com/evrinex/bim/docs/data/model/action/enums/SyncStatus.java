/*
 * Lists sync states with their lowercase string values, and provides lookup by string and a status
 * derived from error and synced flags.
 */
package com.evrinex.bim.docs.data.model.action.enums;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.ValueHolder;

public enum SyncStatus implements ValueHolder {
  NOT_SYNCED("not_synced"),
  SYNC_ERROR("sync_error"),

  PENDING("pending"),
  STARTING("starting"),
  SYNC_IN_PROGRESS("sync_in_progress"),

  FINALIZING("finalizing"),

  /**
   * Its value, "sync_canceled", differs from the constant name, so lookups must use that exact
   * string.
   */
  CANCELED("sync_canceled"),
  SYNCED("synced");

  private final String mValue;

  SyncStatus(String value) {
    mValue = value;
  }

  public String getValue() {
    return mValue;
  }

  public static SyncStatus getByValue(@Nullable String value) {
    SyncStatus[] array = values();
    for (SyncStatus item : array) {
      if (item.getValue().equals(value)) {
        return item;
      }
    }
    // A null or unknown string matches nothing and yields NOT_SYNCED, never null.
    return NOT_SYNCED;
  }

  @NonNull
  public static SyncStatus getCorrectSyncStatus(boolean isError, boolean isSynced) {
    // The error flag wins: (true, true) gives SYNC_ERROR, and (false, false) gives NOT_SYNCED.
    return isError ? SYNC_ERROR : isSynced ? SYNCED : NOT_SYNCED;
  }
}
