/*
 * Moves LaborWidgetItemAttributes between database rows and objects: reading rebuilds them from
 * the cursor's whole current row, writing merges their ContentValues into the target row, and
 * columnName is never used.
 */
package com.evrinex.bim.docs.data.model.dailylog.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemAttributes;

public class LaborWidgetItemAttributesAdapter{
    public LaborWidgetItemAttributesAdapter() {

    }

    public LaborWidgetItemAttributes fromCursor(Cursor cursor, String columnName) {
        return LaborWidgetItemAttributes.create(cursor);
    }

    public void toContentValues(ContentValues contentValues, String columnName, LaborWidgetItemAttributes value) {
        contentValues.putAll(value.toContentValues());
    }
}
