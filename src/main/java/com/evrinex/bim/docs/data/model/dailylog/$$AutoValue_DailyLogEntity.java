/*
 * Flattens a daily log entity into ContentValues, storing the id, container, sync and widget
 * fields directly and handing the two nested objects to column adapters. The attributes object is
 * written by DailyLogAttributesAdapter under the key attrs, and relationships by DailyLogEntity's
 * empty-column adapter under relationships. The constructor only forwards its seven arguments to
 * the parent.
 */
package com.evrinex.bim.docs.data.model.dailylog;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.base.BaseEmptyColumnAdapter;
import com.evrinex.bim.docs.data.model.dailylog.adapter.DailyLogAttributesAdapter;
import com.evrinex.bim.docs.data.model.dailylog.request.CreateDailyLogRelationships;

/**
 * Base layer of the auto-value hierarchy for the class, adding the content values mapping.
 */
abstract class $$AutoValue_DailyLogEntity extends $$$AutoValue_DailyLogEntity {
    $$AutoValue_DailyLogEntity(String id, String containerId, DailyLogAttributes attrs,
                               CreateDailyLogRelationships relationships,
                               String syncStatus, Integer syncCounter,
                               Boolean widgetsDownloaded) {
        super(id, containerId, attrs, relationships, syncStatus, syncCounter, widgetsDownloaded);
    }

    @Override
    public ContentValues toContentValues() {
        // Seven is only an initial capacity for the seven keys named below; ContentValues grows if
        // the adapters add more entries.
        ContentValues contentValues = new ContentValues(7);
        // Define adapters
        final DailyLogAttributesAdapter attributesAdapter = new DailyLogAttributesAdapter();
        final BaseEmptyColumnAdapter<CreateDailyLogRelationships> relationshipsEmptyColumnAdapter = new DailyLogEntity.DataTypeIdContainerEmptyColumnAdapter();
        contentValues.put("id", id());
        contentValues.put("extra_container_id", containerId());
        attributesAdapter.toContentValues(contentValues, "attrs", attrs());
        relationshipsEmptyColumnAdapter.toContentValues(contentValues, "relationships", relationships());
        contentValues.put("extra_sync_status", syncStatus());
        // syncCounter and widgetsDownloaded are boxed, so a null value goes through the Integer
        // and Boolean put overloads and is stored as null.
        contentValues.put("extra_sync_counter", syncCounter());
        contentValues.put("widgets_downloaded", widgetsDownloaded());
        return contentValues;
    }
}
