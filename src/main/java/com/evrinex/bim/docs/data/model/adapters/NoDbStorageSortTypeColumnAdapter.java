package com.evrinex.bim.docs.data.model.adapters;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.storage.StorageAdapterItem;

/**
 * Column adapter for a sort type which never writes the attribute to the DB and always returns NAME on reads
 */
public class NoDbStorageSortTypeColumnAdapter {

    public void toContentValues(ContentValues values, String columnName, StorageAdapterItem.StorageSortType value) {
        // NOTHING TO DO
    }

    public StorageAdapterItem.StorageSortType fromCursor(Cursor cursor, String columnName) {
        // Every row read from the database comes back with NAME, whatever sort type was set before
        // saving.
        return StorageAdapterItem.StorageSortType.NAME;
    }
}
