/*
 * Declares the ids that widget update actions share (container, daily log and widget) as abstract
 * accessors for subclasses to implement, and maps containerId to the container_id column.
 */
package com.evrinex.bim.docs.data.model.action.data.dailylog;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.action.ActionData;

import com.gabrielittner.auto.value.cursor.ColumnName;

public abstract class BaseUpdateDailyLogWidgetActionData implements ActionData, Parcelable {

  @ColumnName("container_id")
  public abstract String containerId();

  public abstract String dailyLogId();

  public abstract String widgetId();
}
