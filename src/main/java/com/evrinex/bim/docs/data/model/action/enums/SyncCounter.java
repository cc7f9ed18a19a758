/*
 * Pairs sync states with integer counters (-1 error, 0 synced, 1 awaiting) and converts between
 * those integers, SyncStatus values and counter constants.
 */
package com.evrinex.bim.docs.data.model.action.enums;

import androidx.annotation.NonNull;

public enum SyncCounter {
  SYNC_ERROR(-1),
  SYNCED(0),
  AWAITING_SYNC(1);

  private int mValue;

  SyncCounter(int value) {
    mValue = value;
  }

  @NonNull
  public static Integer decreaseOrInitSyncCounter(Integer syncCounter) {
      // Null starts the counter at 0; otherwise it subtracts one with no lower bound, so 1 gives 0
      // and 0 gives -1, the SYNC_ERROR value.
      return syncCounter != null ? syncCounter - 1 : SYNCED.getValue();
  }

  public static SyncCounter getSyncCounterFromSyncStatus(SyncStatus syncStatus) {
    // Only SYNC_ERROR and SYNCED map directly; every other status, including NOT_SYNCED and
    // CANCELED, becomes AWAITING_SYNC, and a null status throws at the switch.
    switch (syncStatus) {
      case SYNC_ERROR:
        return SYNC_ERROR;
      case SYNCED:
        return SYNCED;
      default:
        return AWAITING_SYNC;
    }
  }

  public int getValue() {
    return mValue;
  }

  public String getValueAsString() {
    return String.valueOf(mValue);
  }

  /**
   * Null gives SYNC_ERROR, and any unmatched number, such as 5 or -2, gives AWAITING_SYNC.
   */
  public static SyncCounter valueOf(Integer input) {
    if (input == null) {
      return SYNC_ERROR;
    }

    SyncCounter[] array = values();
    for (SyncCounter item : array) {
      if (input == item.getValue()) {
        return item;
      }
    }
    return AWAITING_SYNC;
  }
}
