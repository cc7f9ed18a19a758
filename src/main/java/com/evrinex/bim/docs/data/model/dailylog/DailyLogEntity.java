/*
 * Immutable AutoValue model of one daily log that serves as a database row in table daily_log
 * keyed by id, a Gson-mapped JSON object, a Parcelable and a filter source. Rows are read through
 * create(Cursor), JSON through typeAdapter, and copies are changed through toBuilder. The sync
 * status is kept as a raw string and turned into enum types on demand. Sorting orders logs by date
 * text and then by id.
 */
package com.evrinex.bim.docs.data.model.dailylog;

import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.evrinex.bim.docs.data.model.Syncable;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.base.BaseEmptyColumnAdapter;
import com.evrinex.bim.docs.data.model.base.BaseStatus;
import com.evrinex.bim.docs.data.model.dailylog.request.CreateDailyLogRelationships;
import com.evrinex.bim.docs.data.model.filter.Filterable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import sync2.RfiSyncStatus;

@AutoValue
public abstract class DailyLogEntity implements Comparable<DailyLogEntity>, DbEntity,
        Parcelable, Syncable, Filterable {

    @NonNull
    @Override
    public String tableName() {
        return "daily_log";
    }

    @NonNull
    @Override
    public String primaryKeyColumnName() {
        return "id";
    }

    @Override
    public String primaryKeyValue() {
        return id();
    }

    /**
     * Starts a builder pre-filled with this instance's values, so a changed copy can be built
     * without touching the original.
     */
    public abstract Builder toBuilder();

    public static Builder builder() {
        return new AutoValue_DailyLogEntity.Builder();
    }

    public static TypeAdapter<DailyLogEntity> typeAdapter(Gson gson) {
        return new AutoValue_DailyLogEntity.GsonTypeAdapter(gson);
    }

    /**
     * Same as toBuilder, for callers that hold the entity as an argument.
     */
    public static Builder builder(DailyLogEntity dailyLog) {
        return dailyLog.toBuilder();
    }

    /**
     * Builds the entity from the cursor's current row using the generated column mapping; the
     * cursor must already be positioned on a row.
     */
    public static DailyLogEntity create(Cursor cursor) {
        return AutoValue_DailyLogEntity.createFromCursor(cursor);
    }


    @NonNull
    @Override
    public abstract String id();

    @Nullable
    @com.google.gson.annotations.SerializedName("extra_container_id")
    public abstract String containerId();

    @com.google.gson.annotations.SerializedName("attributes")
    public abstract DailyLogAttributes attrs();

    @Nullable
    public abstract CreateDailyLogRelationships relationships();

    @Nullable
    public abstract String syncStatus();

    @Nullable
    public abstract Integer syncCounter();

    @Nullable
    public abstract Boolean widgetsDownloaded();

    /**
     * Unlike the builder, this factory derives relationships from containerId, so the two stay in
     * step for entities made here.
     */
    public static DailyLogEntity create(@NonNull final String id,
                                        @NonNull final String containerId,
                                        @NonNull final DailyLogAttributes attrs,
                                        @Nullable final String syncStatus,
                                        @Nullable final Integer syncCounter,
                                        @Nullable final Boolean downloadedWidgets) {

        return new AutoValue_DailyLogEntity(id, containerId, attrs,
                CreateDailyLogRelationships.create(containerId), syncStatus, syncCounter, downloadedWidgets);
    }

    // Sort by date and then by id
    @Override
    public int compareTo(@NonNull final DailyLogEntity another) {
        // Dates compare as text ignoring case, so the order follows the string format of date();
        // logs with equal date text fall back to id, for example ids "a" and "b" give a negative
        // result.
        int result = attrs().date().compareToIgnoreCase(another.attrs().date());
        if (result == 0) {
            result = id().compareTo(another.id());
        }
        return result;
    }

    @Override
    public BaseStatus getFilterStatus() {
        // The status filter uses the attributes' DailyLogStatus.
        return attrs().getStatus();
    }

    @Nullable
    @Override
    public String getFilterLocation() {
        // Daily logs carry no location, so this filter criterion has no value.
        return null;
    }

    @Override
    public String getFilterAssignee() {
        // The assignee filter matches on the log's creator.
        return attrs().createdBy();
    }

    @Nullable
    @Override
    public String getFilterCreatedBy() {
        // Returns null even though attrs() has createdBy, which is used for the assignee filter
        // instead.
        return null;
    }

    @Nullable
    @Override
    public String getFilterDueDate() {
        // Daily logs have no due date for filtering.
        return null;
    }

    @Nullable
    @Override
    public String getFilterUpdatedDate() {
        return attrs().updatedAt();
    }

    @Nullable
    @Override
    public String getFilterCreationDate() {
        // The creation-date filter uses the log's date field, the same value compareTo sorts by.
        return attrs().date();
    }

    @Override
    public SyncStatus getSyncStatus() {
        // Converts the stored raw string through SyncStatus.getByValue; a null syncStatus is
        // passed through to that lookup.
        return SyncStatus.getByValue(syncStatus());
    }

    /**
     * The same status as {@link #getSyncStatus()}, in the RFI status type.
     */
    @Override
    @NonNull
    public RfiSyncStatus getRfiSyncStatus() {
        // Bridges through the string value of getSyncStatus(), so both status types must share the
        // same value strings.
        return RfiSyncStatus.Companion.fromValue(getSyncStatus().getValue());
    }

    public boolean isEditingAllowed() {
        DailyLogStatus status = attrs().getStatus();
        // Only NEW and IN_PROGRESS logs can be edited; a PUBLISHED log is read-only.
        return status == DailyLogStatus.NEW || status == DailyLogStatus.IN_PROGRESS;
    }

    /**
     * Binds the generic empty-column adapter to the relationships type so it can be named as a
     * concrete column adapter class.
     */
    public static class DataTypeIdContainerEmptyColumnAdapter
            extends BaseEmptyColumnAdapter<CreateDailyLogRelationships> {
    }

    /**
     * Setters for every property; build() creates the immutable entity, and relationships is set
     * independently of containerId here.
     */
    @AutoValue.Builder
    public static abstract class Builder {

        public abstract Builder setId(@NonNull String id);

        public abstract Builder setContainerId(@Nullable final String containerId);

        public abstract Builder setAttrs(@NonNull DailyLogAttributes attrs);

        public abstract Builder setRelationships(@Nullable CreateDailyLogRelationships relationships);

        public abstract Builder setSyncStatus(@Nullable String syncStatus);

        public abstract Builder setSyncCounter(@Nullable Integer syncCounter);

        public abstract Builder setWidgetsDownloaded(@Nullable Boolean widgetsDownloaded);

        public abstract DailyLogEntity build();
    }
}
