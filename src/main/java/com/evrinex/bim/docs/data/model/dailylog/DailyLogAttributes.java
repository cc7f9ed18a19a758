package com.evrinex.bim.docs.data.model.dailylog;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.BaseEmptyColumnAdapter;
import com.evrinex.bim.docs.data.model.base.DataTypeId;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Attributes of a daily log, as the server sends them under "attributes" and as the daily_log
 * table holds them. Only date is required.
 */
@AutoValue
public abstract class DailyLogAttributes implements Parcelable {

    public abstract String date();

    /**
     * The status exactly as it came in; getStatus() maps it to a DailyLogStatus.
     */
    @Nullable
    public abstract String statusRaw();

    @Nullable
    public abstract DataTypeId createdFrom();

    @Nullable
    public abstract String title();

    @Nullable
    public abstract String createdBy();

    @Nullable
    public abstract String createdAt();

    @Nullable
    public abstract String updatedBy();

    @Nullable
    public abstract String updatedAt();

    @Nullable
    public abstract String publishedAt();

    @Nullable
    public abstract String reopenedAt();

    @Nullable
    public abstract String syncedAt();

    public abstract ContentValues toContentValues();

    public abstract Builder toBuilder();

    /**
     * An unknown or missing status maps to NEW.
     */
    public DailyLogStatus getStatus() {
        return DailyLogStatus.findByValue(statusRaw());
    }

    public static Builder builder() {
        return new DailyLogAttributesBase.Builder();
    }

    public static TypeAdapter<DailyLogAttributes> typeAdapter(Gson gson) {
        return new AutoValue_DailyLogAttributes.GsonTypeAdapter(gson);
    }

    public static DailyLogAttributes create(Cursor cursor) {
        return DailyLogAttributesCursor.createFromCursor(cursor);
    }

    /**
     * Attributes of a new daily log: only the date and the title are set.
     */
    public static DailyLogAttributes create(String date, @Nullable String title) {
        return new AutoValue_DailyLogAttributes(date, null, null, title, null, null, null, null,
                null, null, null);
    }

    public static DailyLogAttributes create(String date) {
        return create(date, null);
    }

    /**
     * createdFrom is not stored in the table, so it is never read back from a row.
     */
    public static class DataTypeIdEmptyColumnAdapter extends BaseEmptyColumnAdapter<DataTypeId> {
    }

    @AutoValue.Builder
    public static abstract class Builder {

        public abstract Builder setDate(String date);

        public abstract Builder setStatusRaw(@Nullable String statusRaw);

        public abstract Builder setCreatedFrom(@Nullable DataTypeId createdFrom);

        public abstract Builder setTitle(@Nullable String title);

        public abstract Builder setCreatedBy(@Nullable String createdBy);

        public abstract Builder setCreatedAt(@Nullable String createdAt);

        public abstract Builder setUpdatedBy(@Nullable String updatedBy);

        public abstract Builder setUpdatedAt(@Nullable String updatedAt);

        public abstract Builder setPublishedAt(@Nullable String publishedAt);

        public abstract Builder setReopenedAt(@Nullable String reopenedAt);

        public abstract Builder setSyncedAt(@Nullable String syncedAt);

        public abstract DailyLogAttributes build();
    }
}
