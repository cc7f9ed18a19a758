/*
 * Adds conversion to ContentValues to the Location chain, writing the three coordinates under the
 * same pushpin_location_val_* keys that createFromCursor reads back.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import android.content.ContentValues;

import androidx.annotation.Nullable;

abstract class $$AutoValue_Location extends $$$AutoValue_Location {

    $$AutoValue_Location(
            @Nullable Double valX,
            @Nullable Double valY,
            @Nullable Double valZ) {
        super(valX, valY, valZ);
    }

    @Override
    public ContentValues toContentValues() {
        // Null coordinates are put as null values, so they are stored as SQL NULL and read back as
        // null.
        ContentValues values = new ContentValues(3);
        values.put("pushpin_location_val_x", valX());
        values.put("pushpin_location_val_y", valY());
        values.put("pushpin_location_val_z", valZ());
        return values;
    }

}
