/*
 * Builds ResourceUrns values from database rows. createFromCursor reads the "svg" and
 * "screencapture" columns of the cursor's current row, and MAPPER wraps that call as an RxJava
 * Func1 so that query results can be mapped row by row.
 */
package com.evrinex.bim.docs.data.model.markup;

import rx.functions.Func1;

import android.database.Cursor;

abstract class $$$AutoValue_ResourceUrns extends $$$$AutoValue_ResourceUrns {

    $$$AutoValue_ResourceUrns(final String svg, final String screenCapture) {
        super(svg, screenCapture);
    }

    static final Func1<Cursor, ResourceUrns> MAPPER = new Func1<Cursor, ResourceUrns>() {
        @Override
        public AutoValue_ResourceUrns call(Cursor cursor) {
            return $$$AutoValue_ResourceUrns.createFromCursor(cursor);
        }
    };

    static AutoValue_ResourceUrns createFromCursor(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so the
        // query's projection must include both columns.
        final String svg = cursor.getString(cursor.getColumnIndexOrThrow("svg"));
        final String screenCapture = cursor.getString(cursor.getColumnIndexOrThrow("screencapture"));

        return new AutoValue_ResourceUrns(svg, screenCapture);
    }

}
