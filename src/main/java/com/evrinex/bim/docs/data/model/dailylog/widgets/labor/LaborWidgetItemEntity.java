/*
 * One labor row belonging to a labor widget, stored in the daily_log_labor_item table with id as
 * its primary key. It carries its attributes under the JSON key "attributes", its container, daily
 * log and parent widget ids, and a relationships object linking it to the parent widget. Instances
 * come from the create factory, a Cursor row or JSON through Gson, and they sort by the index in
 * their attributes.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.UpdatableDbEntity;
import com.evrinex.bim.docs.data.model.base.BaseEmptyColumnAdapter;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class LaborWidgetItemEntity implements UpdatableDbEntity, Parcelable,
        Comparable<LaborWidgetItemEntity> {

    public abstract String id();

    @SerializedName("attributes")
    public abstract LaborWidgetItemAttributes attrs();

    @SerializedName("extra_container_id")
    @Nullable
    public abstract String containerId();

    @Nullable
    public abstract String dailyLogId();

    @Nullable
    public abstract String parentWidgetId();

    @Nullable
    public abstract LaborWidgetItemRelationships relationships();

    public static TypeAdapter<LaborWidgetItemEntity> typeAdapter(final Gson gson) {
        return new $AutoValue_LaborWidgetItemEntity.GsonTypeAdapter(gson);
    }

    public static LaborWidgetItemEntity create(
            @NonNull final String id,
            @NonNull final String containerId,
            @NonNull final String dailyLogId,
            @NonNull final String parentId,
            @NonNull final LaborWidgetItemAttributes attributes) {
        // The parent id is stored twice, once as parentWidgetId and once inside relationships as a
        // LABORS DataTypeId, so items made through this factory keep the two in step.
        final LaborWidgetItemRelationships relationships = LaborWidgetItemRelationships.create(
                LaborRelationship.create(parentId));
        return new AutoValue_LaborWidgetItemEntity(
                id,
                containerId,
                dailyLogId,
                parentId,
                attributes,
                relationships);
    }

    public static LaborWidgetItemEntity create(final Cursor cursor) {
        return $$$AutoValue_LaborWidgetItemEntity.createFromCursor(cursor);
    }

    @Override
    public String tableName() {
        return "daily_log_labor_item";
    }

    @Override
    public String primaryKeyColumnName() {
        return "id";
    }

    @NonNull
    @Override
    public String primaryKeyValue() {
        return id();
    }

    /**
     * Orders items by the index stored in their attributes.
     */
    @Override
    public int compareTo(@NonNull final LaborWidgetItemEntity another) {
        // Sorts ascending: with indexes 2 and 5 the result is 2 - 5 = -3, so the first item sorts
        // before the second, and equal indexes give 0.
        return this.attrs().index() - another.attrs().index();
    }

    /**
     * Named column adapter type for LaborWidgetItemRelationships; it adds no members to
     * BaseEmptyColumnAdapter.
     */
    public static class LaborWidgetItemRelationshipsEmptyColumnAdapter extends
            BaseEmptyColumnAdapter<LaborWidgetItemRelationships> {
    }
}
