package com.evrinex.bim.docs.data.model.action.enums;

public enum ActionStatus {
  /**
   * Action has been created but is not in progress yet
   */
  IDLE("idle"),
  /**
   * Action processing is in progress
   */
  IN_PROGRESS("in_progress"),
  /**
   * Some error occurred during action performing
   */
  ERROR("error");

  private final String mValue;

  ActionStatus(String value) {
    mValue = value;
  }

  /**
   * Matches the stored string exactly. An unknown or null value returns null rather than throwing.
   */
  public static ActionStatus getByValue(String value) {
    for (ActionStatus status : values()) {
      if (status.getValue().equals(value)) {
        return status;
      }
    }
    return null;
  }

  public String getValue() {
    return mValue;
  }
}
