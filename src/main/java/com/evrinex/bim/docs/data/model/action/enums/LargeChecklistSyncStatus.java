/*
 * Holds four sync states, each exposed through ValueHolder as an uppercase string; NOT_STARTED's
 * string uses a space, "NOT STARTED", rather than the underscore in its name.
 */
package com.evrinex.bim.docs.data.model.action.enums;

import org.jetbrains.annotations.NotNull;

import common.ValueHolder;

public enum LargeChecklistSyncStatus implements ValueHolder {
  COMPLETED("COMPLETED"),
  PROCESSING("PROCESSING"),
  FAILED("FAILED"),
  NOT_STARTED("NOT STARTED");

  private String mValue;

  LargeChecklistSyncStatus(String value) {
    mValue = value;
  }

  @NotNull
  @Override
  public String getValue() {
    return mValue;
  }
}
