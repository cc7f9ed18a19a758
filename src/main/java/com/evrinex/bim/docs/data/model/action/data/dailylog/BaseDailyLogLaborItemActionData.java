package com.evrinex.bim.docs.data.model.action.data.dailylog;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.action.ActionData;

import com.gabrielittner.auto.value.cursor.ColumnName;

/** Base action data for all actions on a DailyLog Labor Item. */
public abstract class BaseDailyLogLaborItemActionData implements ActionData, Parcelable {

  /**
   * Create and delete labor item actions extend this class. These four ids locate the item.
   */
  @ColumnName("container_id")
  public abstract String containerId();

  public abstract String dailyLogId();

  public abstract String widgetId();

  public abstract String itemId();
}
