/*
 * Defines the common shape of a daily-log widget row: identifiers, sync fields and an attributes
 * object, with id as the primary key column. Widgets order by their attributes' index. The raw
 * syncStatus string and syncCounter integer are folded into one SyncStatus, which getRfiSyncStatus
 * re-expresses through its value. BaseBuilder declares the setters each concrete widget builder
 * must supply, typed by the builder itself and by its attributes class.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.base;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.evrinex.bim.docs.data.model.Syncable;
import com.evrinex.bim.docs.data.model.action.enums.SyncCounter;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.dailylog.widgets.DailyLogsWidgetType;

import com.gabrielittner.auto.value.cursor.ColumnName;

import sync2.RfiSyncStatus;

public abstract class BaseDailyLogWidgetEntity implements DbEntity, Parcelable, Syncable,
    Comparable<BaseDailyLogWidgetEntity> {

  @Override
  public abstract String id();

  @Nullable
  @ColumnName("extra_container_id")
  public abstract String containerId();

  @Nullable
  public abstract String dailyLogId();

  public abstract DailyLogsWidgetType getWidgetType();

  @Nullable
  public abstract String syncStatus();

  @Nullable
  public abstract Integer syncCounter();

  public abstract BaseWidgetAttributes attrs();

  @Override
  public String primaryKeyColumnName() {
    return "id";
  }

  @Override
  public String primaryKeyValue() {
    return id();
  }

  @Override
  public int compareTo(@NonNull BaseDailyLogWidgetEntity another) {
    // Sorts ascending by attrs index: a widget with index 2 comes before one with index 5 because
    // 2 - 5 is negative.
    return attrs().index() - another.attrs().index();
  }

  @Override
  public SyncStatus getSyncStatus() {
    // An in-progress status takes priority over the counter, so a widget being synced reports
    // SYNC_IN_PROGRESS even if its counter records an error.
    SyncStatus syncStatus = SyncStatus.getByValue(syncStatus());
    if (syncStatus == SyncStatus.SYNC_IN_PROGRESS) {
      return SyncStatus.SYNC_IN_PROGRESS;
    }
    SyncCounter syncCounter = SyncCounter.valueOf(syncCounter());
    if (syncCounter == SyncCounter.SYNC_ERROR) {
      return SyncStatus.SYNC_ERROR;
    }
    // A counter that is neither an error nor awaiting sync, with no in-progress status, counts as
    // synced.
    if (syncCounter == SyncCounter.AWAITING_SYNC) {
      return SyncStatus.NOT_SYNCED;
    }
    return SyncStatus.SYNCED;
  }

  /**
   * The same status as {@link #getSyncStatus()}, in the RFI status type.
   */
  @Override
  @NonNull
  public RfiSyncStatus getRfiSyncStatus() {
    return RfiSyncStatus.Companion.fromValue(getSyncStatus().getValue());
  }

  public abstract static class BaseBuilder<T extends BaseBuilder, S extends BaseWidgetAttributes> {
    public abstract T setId(String id);

    public abstract T setContainerId(String containerId);

    public abstract T setDailyLogId(String dailyLogId);

    public abstract T setSyncStatus(String syncStatus);

    public abstract T setSyncCounter(Integer syncCounter);

    public abstract T setAttrs(S attrs);

    public abstract BaseDailyLogWidgetEntity build();
  }
}
