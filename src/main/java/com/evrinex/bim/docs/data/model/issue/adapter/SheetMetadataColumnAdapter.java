/*
 * Maps SheetMetadata to and from a database row using the model's cursor factory and its
 * ContentValues conversion.
 */
package com.evrinex.bim.docs.data.model.issue.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.issue.common.SheetMetadata;

public class SheetMetadataColumnAdapter {
    public SheetMetadataColumnAdapter() {
    }

    public SheetMetadata fromCursor(Cursor cursor, String columnName) {
        return SheetMetadata.create(cursor);
    }

    public void toContentValues(ContentValues values, String columnName, SheetMetadata model) {
        // A null model adds no sheet columns, so values keeps only what other adapters put there.
        if (model != null) {
            values.putAll(model.toContentValues());
        }
    }
}
