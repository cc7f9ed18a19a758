/*
 * Maps MileLioType between a Cursor and ContentValues, delegating both directions to the model
 * class itself.
 */
package com.evrinex.bim.docs.data.model.milelio.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.milelio.MileLioType;

public class MileLioTypeAdapter {
    public MileLioType fromCursor(final Cursor c, final String columnName) {
        return MileLioType.create(c);
    }

    /**
     * All of the model's values are merged in; a null model throws NullPointerException.
     */
    public void toContentValues(final ContentValues contentValues, final String columnName, final MileLioType model) {
        contentValues.putAll(model.toContentValues());
    }
}
