/*
 * Builds MileLioMeta values from the current row of an Android Cursor. MAPPER wraps
 * createFromCursor as a ResultFunction so it can be passed where a mapping function is expected.
 * The constructor forwards its three values unchanged to the superclass.
 */
package com.evrinex.bim.docs.data.model.milelio;

import Mapping.ResultFunction;

import android.database.Cursor;

abstract class $$$AutoValue_MileLioMeta extends $$$$AutoValue_MileLioMeta {
    static final ResultFunction<Cursor, MileLioMeta> MAPPER = new ResultFunction<Cursor, MileLioMeta>() {
        @Override
        public AutoValue_MileLioMeta call(Cursor cursor) {
            return $$$AutoValue_MileLioMeta.createFromCursor(cursor);
        }
    };

    $$$AutoValue_MileLioMeta(
        Integer totalItems,
        Integer totalSections,
        String shared_from_status) {
        super(totalItems, totalSections, shared_from_status);
    }

    static AutoValue_MileLioMeta createFromCursor(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException when the column is absent. A SQL
        // NULL stays Java null instead of being read with getInt. The cursor's position is not
        // moved.
        final int totalItemsIndex = cursor.getColumnIndexOrThrow("totalItems");
        Integer totalItems = null;
        if (!cursor.isNull(totalItemsIndex)) {
            totalItems = cursor.getInt(totalItemsIndex);
        }
        final int totalSectionsIndex = cursor.getColumnIndexOrThrow("totalSections");
        Integer totalSections = null;
        if (!cursor.isNull(totalSectionsIndex)) {
            totalSections = cursor.getInt(totalSectionsIndex);
        }
        final int sharedFromStatusIndex = cursor.getColumnIndexOrThrow("shared_from_status");
        String shared_from_status = null;
        if (!cursor.isNull(sharedFromStatusIndex)) {
            shared_from_status = cursor.getString(sharedFromStatusIndex);
        }
        return new AutoValue_MileLioMeta(
            totalItems,
            totalSections,
            shared_from_status);
    }
}
