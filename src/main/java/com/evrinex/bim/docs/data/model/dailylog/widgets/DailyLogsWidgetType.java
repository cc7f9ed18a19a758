/*
 * Lists the daily-log widget kinds, each pairing a fixed integer view type (10, 20 or 30) with a
 * string resource for its title; findByViewTypeValue maps a view type back to its constant by
 * scanning the values in declaration order.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets;

import logging.Logger;

import androidx.annotation.StringRes;

import app.res.ResourceIds2;

public enum DailyLogsWidgetType {
  WEATHER(10, ResourceIds2.daily_log_widget_weather),
  LABOR(20, ResourceIds2.daily_log_widget_labor),
  NOTE(30, ResourceIds2.daily_log_widget_note),
  ;

  final int viewType;
  @StringRes
  final int titleResId;

  DailyLogsWidgetType(int viewType, @StringRes int titleResId) {
    this.viewType = viewType;
    this.titleResId = titleResId;
  }

  /**
   * Find appropriate enum by it's viewType value
   *
   * @param viewType searched value of view type
   * @return null if not supported
   */
  public static DailyLogsWidgetType findByViewTypeValue(int viewType) {
    for (DailyLogsWidgetType viewTypeEnum : DailyLogsWidgetType.values()) {
      if (viewTypeEnum.getViewType() == viewType) {
        return viewTypeEnum;
      }
    }
    // Reached only when no constant matches, e.g. 40 or 0, so the miss is logged and callers must
    // handle the null return.
    Logger.e("Unsupported DailyLogsWidgetType viewType: %s", viewType);
    return null;
  }

  public int getTitleResId() {
    return titleResId;
  }

  public int getViewType() {
    return viewType;
  }
}
