/*
 * Adds reading from a database cursor to the Location chain. createFromCursor takes the three
 * coordinates from the cursor's current row, and MAPPER wraps that call as a ResultFunction so
 * query code can turn rows into Locations.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import Mapping.ResultFunction;

import android.database.Cursor;

import androidx.annotation.Nullable;

abstract class $$$AutoValue_Location extends $$$$AutoValue_Location {

    /**
     * Stateless, so the one shared instance can serve every mapping call.
     */
    static final ResultFunction<Cursor, Location> MAPPER =
            new ResultFunction<Cursor, Location>() {
                @Override
                public AutoValue_Location call(Cursor cursor) {
                    return $$$AutoValue_Location.createFromCursor(cursor);
                }
            };

    $$$AutoValue_Location(
            @Nullable final Double valX,
            @Nullable final Double valY,
            @Nullable final Double valZ) {
        super(valX, valY, valZ);
    }

    static AutoValue_Location createFromCursor(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException when the query did not select this
        // column.
        final int valXColumnIndex = cursor.getColumnIndexOrThrow("pushpin_location_val_x");

        // Checking isNull first keeps a SQL NULL as null, since getDouble does not return null for
        // a NULL column.
        final Double valX = cursor.isNull(valXColumnIndex) ? null : cursor.getDouble(valXColumnIndex);

        final int valYColumnIndex = cursor.getColumnIndexOrThrow("pushpin_location_val_y");

        final Double valY = cursor.isNull(valYColumnIndex) ? null : cursor.getDouble(valYColumnIndex);

        final int valZColumnIndex = cursor.getColumnIndexOrThrow("pushpin_location_val_z");

        final Double valZ = cursor.isNull(valZColumnIndex) ? null : cursor.getDouble(valZColumnIndex);

        return new AutoValue_Location(valX, valY, valZ);
    }

}
