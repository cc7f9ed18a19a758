/*
 * Flattens a daily log attributes value into Android ContentValues for database storage; the
 * constructor only passes its eleven fields up to the parent class. Ten fields go in directly as
 * strings under mostly snake_case keys, with statusRaw stored under the key status. createdFrom is
 * the one value routed through the nested DataTypeId empty-column adapter instead of a direct put.
 */
package com.evrinex.bim.docs.data.model.dailylog;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.base.BaseEmptyColumnAdapter;
import com.evrinex.bim.docs.data.model.base.DataTypeId;

/**
 * Base layer of the auto-value hierarchy for the class, adding the content values mapping.
 */
abstract class $$AutoValue_DailyLogAttributes extends $$$AutoValue_DailyLogAttributes {
    $$AutoValue_DailyLogAttributes(String date, String statusRaw,
                                   DataTypeId createdFrom,
                                   String title,
                                   String createdBy,
                                   String createdAt,
                                   String updatedBy,
                                   String updatedAt,
                                   String publishedAt,
                                   String reopenedAt,
                                   String syncedAt) {
        super(date, statusRaw, createdFrom, title, createdBy, createdAt, updatedBy, updatedAt, publishedAt, reopenedAt, syncedAt);
    }

    @Override
    public ContentValues toContentValues() {
        // Eleven is the initial capacity and matches the eleven column keys written below.
        ContentValues contentValues = new ContentValues(11);
        // Define adapters
        final BaseEmptyColumnAdapter<DataTypeId> dataTypeIdEmptyColumnAdapter = new DailyLogAttributes.DataTypeIdEmptyColumnAdapter();
        contentValues.put("date", date());
        contentValues.put("status", statusRaw());
        // The adapter, not this method, decides how a DataTypeId (including a null one) is stored
        // under createdFrom, and that key stays camelCase unlike the other columns.
        dataTypeIdEmptyColumnAdapter.toContentValues(contentValues, "createdFrom", createdFrom());
        contentValues.put("title", title());
        contentValues.put("created_by", createdBy());
        contentValues.put("created_at", createdAt());
        contentValues.put("updated_by", updatedBy());
        contentValues.put("updated_at", updatedAt());
        contentValues.put("published_at", publishedAt());
        contentValues.put("reopened_at", reopenedAt());
        contentValues.put("synced_at", syncedAt());
        return contentValues;
    }
}
