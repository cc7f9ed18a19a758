/*
 * Converts CurrentVersion to and from Android database types. The Object-typed pair casts or
 * widens the value and delegates to the typed methods. Those build the value from the whole cursor
 * through CurrentVersion.create and merge its own ContentValues into the caller's.
 */
package com.evrinex.bim.docs.data.model.storage.adapters;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.storage.CurrentVersion;

public class CurrentVersionAdapter {

    public Object fromCursor(Cursor cursor, String prefix) {
        return currentVersionFromCursor(cursor, prefix);
    }

    public void toContentValues(ContentValues contentValues, String prefix, Object value) {
        // A value that is not a CurrentVersion throws ClassCastException here.
        toContentValues(contentValues, prefix, (CurrentVersion) value);
    }

    public CurrentVersion currentVersionFromCursor(Cursor cursor, String prefix) {
        return CurrentVersion.create(cursor);
    }

    public void toContentValues(ContentValues contentValues, String prefix,
                                CurrentVersion currentVersion) {
        // putAll overwrites any keys the caller had already set.
        contentValues.putAll(currentVersion.toContentValues());
    }

}
