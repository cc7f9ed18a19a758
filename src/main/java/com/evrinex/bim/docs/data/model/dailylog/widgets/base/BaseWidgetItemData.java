/*
 * Wraps a widget entity for display lists together with its widget type; items sort by their
 * entities' compareTo, so list order follows each widget's attributes index.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.base;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.dailylog.widgets.DailyLogsWidgetType;

import app.widget.WidgetItemData;

public abstract class BaseWidgetItemData<T extends BaseDailyLogWidgetEntity>
    implements WidgetItemData, Comparable<BaseWidgetItemData> {

  @NonNull
  public abstract DailyLogsWidgetType getType();

  @NonNull
  public abstract T getWidgetEntity();

  @Override
  public int compareTo(@NonNull BaseWidgetItemData another) {
    return getWidgetEntity().compareTo(another.getWidgetEntity());
  }
}
