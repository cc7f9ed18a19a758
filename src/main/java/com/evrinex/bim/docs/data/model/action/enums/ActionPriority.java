/*
 * Lists the priorities a queued action can have. Each constant pairs a string value with whether
 * the action may run over cellular data, and getByValue maps such a string back to its constant.
 */
package com.evrinex.bim.docs.data.model.action.enums;

public enum ActionPriority {
  IMMEDIATE_SYNC("immediate_sync", true),
  UPDATE_FIRST("update_first", true),
  UPDATE("update", true),
  SYNC("sync", true),
  /**
   * BACKGROUND_SYNC is the only priority that is not allowed to run on cellular data.
   */
  BACKGROUND_SYNC("background_sync", false);

  private final String mValue;
  /**
   * Specifies whether action should be processed while cellular data usage/connection is on
   */
  private final boolean mAllowSyncOnCellularData;

  ActionPriority(String value, boolean allowSyncOnCellularData) {
    mValue = value;
    mAllowSyncOnCellularData = allowSyncOnCellularData;
  }

  public static ActionPriority getByValue(String value) {
    for (ActionPriority priority : values()) {
      if (priority.getValue().equals(value)) {
        return priority;
      }
    }
    // An unknown or null value returns null instead of throwing, because equals on null is false,
    // so callers must check the result for null.
    return null;
  }

  public String getValue() {
    return mValue;
  }

  public boolean isAllowSyncOnCellularData() {
    return mAllowSyncOnCellularData;
  }
}
