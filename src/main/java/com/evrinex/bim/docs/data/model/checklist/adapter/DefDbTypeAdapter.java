package com.evrinex.bim.docs.data.model.checklist.adapter;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Base class for the checklist column adapters: reads a value of type T from a cursor row and
 * writes it back into content values.
 */
public abstract class DefDbTypeAdapter<T> {

    public abstract T fromCursor(Cursor cursor, String columnName);

    public abstract void toContentValues(ContentValues values, String key, T value);
}
