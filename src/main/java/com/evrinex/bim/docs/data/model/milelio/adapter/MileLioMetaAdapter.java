package com.evrinex.bim.docs.data.model.milelio.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.milelio.MileLioMeta;

public class MileLioMetaAdapter {
    /**
     * Builds the model from the whole cursor row. columnName is not used.
     */
    public MileLioMeta fromCursor(final Cursor c, final String columnName) {
        return MileLioMeta.create(c);
    }

    public void toContentValues(final ContentValues contentValues, final String columnName, final MileLioMeta model) {
        // A null model adds nothing, so contentValues stays unchanged.
        if (null != model) {
            contentValues.putAll(model.toContentValues());
        }
    }
}
