package com.evrinex.bim.docs.data.model.action;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.model.DbEntity;
import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.action.enums.ActionPriority;
import com.evrinex.bim.docs.data.model.action.enums.ActionStatus;
import com.evrinex.bim.docs.data.model.action.enums.ActionType;
import com.gabrielittner.auto.value.cursor.ColumnName;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.squareup.moshi.JsonClass;

import java.io.IOException;
import java.util.Comparator;

import app.util.AppUtils;
import app.util.AppUtils2;

/**
 * A pending action of the sync queue. Rows live in the action table, or, once an action has
 * failed, in the failed actions table of its {@link ItemType}; all of them share one layout.
 */
public abstract class ActionEntity implements DbEntity {

  public static final String TABLE_NAME = "action";

  /**
   * The failed action type name (DatabaseHelper.FailedActionType#getTableName) whose table this
   * action is saved to, or null for the action table. It is not a column and not part of equals.
   */
  @Nullable
  private transient String tableType;

  /**
   * The tables that hold action rows.
   */
  public enum ItemType {
    Action(TABLE_NAME),
    FailedIssueUpdate("failed_update_issue_actions"),
    FailedBribeRiaUpdate("failed_update_field_issue_actions"),
    FailedRfiUpdate("failed_update_rfi_actions"),
    FailedMarkupUpdate("failed_update_markup_actions"),
    FailedIssueCommentUpdate("failed_update_issue_comment_actions"),
    FailedRfiCommentUpdate("failed_update_rfi_comment_actions"),
    FailedChecklistUpdate("failed_update_checklist_actions"),
    FailedChecklistSectionUpdate("failed_update_checklist_section_actions"),
    FailedChecklistSectionItemUpdate("failed_update_checklist_section_item_actions"),
    FailedChecklistSignatureUpdate("failed_update_checklist_signature_actions"),
    FailedPaginationAction("failed_pagination_actions"),
    FailedPhotoAttachmentUpdate("failed_update_photo_attachment_actions"),
    FailedRfiPhotoAttachmentUpdate("failed_rfi_photo_actions"),
    FailedDailyLogWeatherWidgetUpdate("failed_update_daily_log_weather_widget_actions"),
    FailedDailyLogLaborWidgetUpdate("failed_update_daily_log_labor_widget_actions"),
    FailedDailyLogNoteWidgetUpdate("failed_update_daily_log_note_widget_actions"),
    FailedDailyLogUpdate("failed_update_daily_log_actions"),
    FailedChecklistItemPhotoAttachment("failed_checklist_item_photo_actions"),
    FailedDailyLogNoteAttachment("failed_daily_log_note_attachment_actions");

    private final String mTableName;

    ItemType(String tableName) {
      mTableName = tableName;
    }

    public String getTableName() {
      return mTableName;
    }
  }

  /**
   * Creates a new idle action with a random id, stamped with the current time. The project id is
   * left empty; the queue sets it when the action is submitted.
   */
  public static ActionEntity create(ActionType actionType, String data, ActionPriority priority) {
    return builder()
        .setId(AppUtils2.generateRandomId())
        .setActionType(actionType.getValue())
        .setData(JsonElementStringWrapper.create(data))
        .setTimestamp(System.currentTimeMillis())
        .setPriority(priority.getValue())
        .setStatus(ActionStatus.IDLE.getValue())
        .setProjectId(null)
        .build();
  }

  /**
   * Reads the current row of a cursor over any of the action tables.
   */
  public static ActionEntity create(Cursor cursor) {
    return $$AutoValue_ActionEntity.createFromCursor(cursor);
  }

  public static Builder builder() {
    return new $$$AutoValue_ActionEntity.Builder();
  }

  public static TypeAdapter<ActionEntity> typeAdapter(final Gson gson) {
    return new AutoValue_ActionEntity.GsonTypeAdapter(gson);
  }

  /**
   * Oldest first.
   */
  public static Comparator<ActionEntity> getTimestampComparator() {
    return (first, second) -> Long.compare(first.timestamp(), second.timestamp());
  }

  /**
   * Orders by {@link ActionPriority} in declaration order, IMMEDIATE_SYNC first; an unknown
   * priority comes last.
   */
  public static Comparator<ActionEntity> getPriorityComparator() {
    return (first, second) -> Integer.compare(priorityRank(first), priorityRank(second));
  }

  private static int priorityRank(ActionEntity action) {
    ActionPriority priority = action.getActionPriority();
    return priority == null ? Integer.MAX_VALUE : priority.ordinal();
  }

  @ColumnName("id")
  @SerializedName("id")
  public abstract String id();

  /**
   * The stored {@link ActionType} value.
   */
  @ColumnName("action_type")
  @SerializedName("action_type")
  public abstract String actionType();

  /**
   * The JSON of the action's {@link ActionData}.
   */
  @ColumnName("data")
  @SerializedName("data")
  public abstract JsonElementStringWrapper data();

  /**
   * Creation time in milliseconds.
   */
  @ColumnName("timestamp")
  @SerializedName("timestamp")
  public abstract long timestamp();

  /**
   * The stored {@link ActionPriority} value.
   */
  @ColumnName("priority")
  @SerializedName("priority")
  public abstract String priority();

  /**
   * The stored {@link ActionStatus} value.
   */
  @ColumnName("status")
  @SerializedName("status")
  public abstract String status();

  @Nullable
  @ColumnName("project_id")
  @SerializedName("project_id")
  public abstract String projectId();

  public abstract Builder toBuilder();

  @Override
  public abstract ContentValues toContentValues();

  /**
   * The action table, or the failed actions table set by {@link #setTableType(String)}.
   */
  @Override
  public String tableName() {
    DatabaseHelper.FailedActionType failedActionType =
        tableType == null ? null : DatabaseHelper.FailedActionType.fromTableName(tableType);
    return failedActionType == null ? TABLE_NAME : failedActionType.getItemType().getTableName();
  }

  /**
   * Saves this action to the failed actions table of the failed action type of this name from now
   * on.
   */
  public void setTableType(@Nullable String tableType) {
    this.tableType = tableType;
  }

  @Nullable
  public ActionType getActionType() {
    return ActionType.getByValue(actionType());
  }

  @Nullable
  public ActionPriority getActionPriority() {
    return ActionPriority.getByValue(priority());
  }

  /**
   * Sync and download actions read from the server and can't run offline; updates
   * (UPDATE and UPDATE_FIRST) are kept until the network is back.
   */
  public boolean isOnlineAction() {
    ActionPriority priority = getActionPriority();
    return priority != ActionPriority.UPDATE && priority != ActionPriority.UPDATE_FIRST;
  }

  /**
   * Parses the action's data into the given {@link ActionData} type, with Moshi for the types
   * that Moshi writes (annotated {@link JsonClass}) and with Gson for the AutoValue ones.
   */
  public <T extends ActionData> T extractActionDataFromAction(Class<T> dataClass) {
    if (dataClass.isAnnotationPresent(JsonClass.class)) {
      try {
        return AppUtils.createMoshi().adapter(dataClass).fromJson(data().value());
      } catch (IOException e) {
        throw new JsonParseException(e);
      }
    }
    return AppUtils2.getAutoValueGson().fromJson(data().value(), dataClass);
  }

  public abstract static class Builder {

    public abstract Builder setId(String id);

    public abstract Builder setActionType(String actionType);

    public abstract Builder setData(JsonElementStringWrapper data);

    public abstract Builder setTimestamp(long timestamp);

    public abstract Builder setPriority(String priority);

    public abstract Builder setStatus(String status);

    public abstract Builder setProjectId(@Nullable String projectId);

    public abstract ActionEntity build();
  }
}
