/*
 * Moves NoteWidgetAttributes between database rows and objects: reading rebuilds them from the
 * cursor's whole current row, writing merges their ContentValues into the target row, and
 * columnName is never used.
 */
package com.evrinex.bim.docs.data.model.dailylog.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.dailylog.widgets.note.NoteWidgetAttributes;

public class NoteWidgetAttributesAdapter {
    public NoteWidgetAttributesAdapter() {

    }

    public NoteWidgetAttributes fromCursor(Cursor cursor, String columnName) {
        return NoteWidgetAttributes.create(cursor);
    }

    public void toContentValues(ContentValues contentValues, String columnName, NoteWidgetAttributes value) {
        contentValues.putAll(value.toContentValues());
    }
}
