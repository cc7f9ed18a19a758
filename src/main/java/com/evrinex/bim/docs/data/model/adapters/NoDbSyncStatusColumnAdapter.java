package com.evrinex.bim.docs.data.model.adapters;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;

/**
 * Column adapter for a sync status which never writes the attribute to the DB and always returns NOT_SYNCED on reads
 */
public class NoDbSyncStatusColumnAdapter {

    public void toContentValues(ContentValues values, String columnName, SyncStatus value) {
        // NOTHING TO DO
    }

    public SyncStatus fromCursor(Cursor cursor, String columnName) {
        // Every row read back is NOT_SYNCED, whatever status it had when it was saved.
        return SyncStatus.NOT_SYNCED;
    }
}
