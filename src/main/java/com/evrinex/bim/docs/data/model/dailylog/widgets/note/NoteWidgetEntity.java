/*
 * Defines the note kind of daily-log widget entity as an immutable AutoValue type with four ways
 * to obtain one: builder(), the two create() factories, and typeAdapter() for Gson. The overrides
 * fix its storage table and widget type, and the nested Builder narrows the shared base builder to
 * NoteWidgetAttributes.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.note;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.dailylog.widgets.DailyLogsWidgetType;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseDailyLogWidgetEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class NoteWidgetEntity extends BaseDailyLogWidgetEntity {

  public static Builder builder() {
    return new $$$$AutoValue_NoteWidgetEntity.Builder();
  }

  /**
   * Passes syncStatus on as its string value, so a null syncStatus throws NullPointerException
   * here; attrs moves to the last constructor slot.
   */
  public static NoteWidgetEntity create(String id,
                                        String containerId,
                                        String dailyLogId,
                                        NoteWidgetAttributes attrs,
                                        SyncStatus syncStatus,
                                        Integer syncCounter) {
    return new AutoValue_NoteWidgetEntity(id, containerId, dailyLogId, syncStatus.getValue(), syncCounter, attrs);
  }

  public abstract Builder toBuilder();

  public static TypeAdapter<NoteWidgetEntity> typeAdapter(Gson gson) {
    return new $AutoValue_NoteWidgetEntity.GsonTypeAdapter(gson);
  }

  /**
   * Builds the entity from the cursor's current row through
   * $$$AutoValue_NoteWidgetEntity.createFromCursor.
   */
  public static NoteWidgetEntity create(Cursor cursor) {
    return $$$AutoValue_NoteWidgetEntity.createFromCursor(cursor);
  }

  @Override
  public String tableName() {
    return "daily_log_note";
  }

  @Override
  public DailyLogsWidgetType getWidgetType() {
    return DailyLogsWidgetType.NOTE;
  }

  /**
   * Redeclared here so that Gson reads and writes this property under the JSON key "attributes".
   */
  @Override
  @com.google.gson.annotations.SerializedName("attributes")
  public abstract NoteWidgetAttributes attrs();

  @AutoValue.Builder
  public abstract static class Builder
      extends BaseDailyLogWidgetEntity.BaseBuilder<Builder, NoteWidgetAttributes> {
    @Override
    public abstract NoteWidgetEntity build();

    @Override
    public abstract Builder setAttrs(NoteWidgetAttributes attrs);
  }
}
