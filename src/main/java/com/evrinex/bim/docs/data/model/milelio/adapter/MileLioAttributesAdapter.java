/*
 * Maps MileLioAttributes between a database Cursor and ContentValues for persistence, delegating
 * both directions to the model's own create and toContentValues methods.
 */
package com.evrinex.bim.docs.data.model.milelio.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.milelio.MileLioAttributes;

public class MileLioAttributesAdapter {
    /**
     * The whole row is read through MileLioAttributes.create; columnName is not used.
     */
    public MileLioAttributes fromCursor(final Cursor c, final String columnName) {
        return MileLioAttributes.create(c);
    }

    public void toContentValues(final ContentValues contentValues, final String columnName, final MileLioAttributes model) {
        contentValues.putAll(model.toContentValues());
    }
}
