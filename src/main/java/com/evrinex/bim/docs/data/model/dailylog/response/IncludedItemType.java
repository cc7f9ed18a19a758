/*
 * Enumerates the included-item types and the server string for each one. findByServerName maps a
 * server string back to a constant, and getServerName goes the other way.
 */
package com.evrinex.bim.docs.data.model.dailylog.response;

import logging.Logger;

/**
 * Daily log included item type
 */
public enum IncludedItemType {

  WEATHER("weather_logs"),
  LABOR("labors"),
  LABOR_ITEM("labor_items"),
  NOTE("notes"),
  DAILY_LOGS("daily_logs");

  private final String mServerName;

  IncludedItemType(final String serverName) {
    mServerName = serverName;
  }

  /**
   * Linear scan over the five constants; an exact, case-sensitive match is needed, so "Notes" does
   * not match NOTE.
   */
  public static IncludedItemType findByServerName(String serverName) {
    for (IncludedItemType item : values()) {
      if (item.mServerName.equals(serverName)) {
        return item;
      }
    }

    // A null serverName also ends here, because equals(null) is false, so callers get null rather
    // than an exception.
    Logger.e("Unknown IncludedItemType, serverName: %s", serverName);
    return null;
  }

  public String getServerName() {
    return mServerName;
  }
}
