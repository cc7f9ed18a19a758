/*
 * Moves DailyLogAttributes between database rows and objects: reading rebuilds them from the
 * cursor's whole current row, and writing merges all of their ContentValues into the target row;
 * columnName is ignored.
 */
package com.evrinex.bim.docs.data.model.dailylog.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.dailylog.DailyLogAttributes;

public class DailyLogAttributesAdapter {
    public DailyLogAttributesAdapter() {

    }

    public DailyLogAttributes fromCursor(Cursor cursor, String columnName) {
        return DailyLogAttributes.create(cursor);
    }

    public void toContentValues(ContentValues contentValues, String columnName, DailyLogAttributes value) {
        contentValues.putAll(value.toContentValues());
    }
}
