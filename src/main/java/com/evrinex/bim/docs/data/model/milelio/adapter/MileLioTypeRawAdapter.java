/*
 * Maps MileLioTypeRaw between a Cursor and ContentValues by delegating to the model's create and
 * toContentValues methods.
 */
package com.evrinex.bim.docs.data.model.milelio.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.milelio.MileLioTypeRaw;

public class MileLioTypeRawAdapter {
    public MileLioTypeRaw fromCursor(final Cursor c, final String columnName) {
        return MileLioTypeRaw.create(c);
    }

    /**
     * columnName is ignored; a null model throws NullPointerException.
     */
    public void toContentValues(final ContentValues contentValues, final String columnName, final MileLioTypeRaw model) {
        contentValues.putAll(model.toContentValues());
    }
}
