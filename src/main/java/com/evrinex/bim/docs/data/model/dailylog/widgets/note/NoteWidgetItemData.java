/*
 * Wraps one NoteWidgetEntity as a widget list item that always reports the NOTE type and returns
 * the same entity it was built with.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.note;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.dailylog.widgets.DailyLogsWidgetType;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseWidgetItemData;

public class NoteWidgetItemData extends BaseWidgetItemData<NoteWidgetEntity> {

  @NonNull
  private final NoteWidgetEntity mEntity;

  public NoteWidgetItemData(@NonNull NoteWidgetEntity entity) {
    mEntity = entity;
  }

  @NonNull
  @Override
  public DailyLogsWidgetType getType() {
    return DailyLogsWidgetType.NOTE;
  }

  /**
   * Returns the instance passed to the constructor, not a copy.
   */
  @NonNull
  @Override
  public NoteWidgetEntity getWidgetEntity() {
    return mEntity;
  }
}
