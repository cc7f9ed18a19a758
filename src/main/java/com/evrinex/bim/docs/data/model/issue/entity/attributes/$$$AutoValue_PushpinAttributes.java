/*
 * Rebuilds a PushpinAttributes value from the row the Android Cursor currently points at.
 * createFromCursor reads five columns. It decodes the type, external id and version directly, and
 * hands location and viewer state to their column adapters. It then passes all five values to the
 * concrete constructor. MAPPER wraps that same method so it can be supplied wherever a
 * Cursor-to-PushpinAttributes function is expected. The column names read here must stay in step
 * with the keys written by the write side's toContentValues.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import Mapping.ResultFunction;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.adapters.JsonElementStringWrapperColumnAdapter;
import com.evrinex.bim.docs.data.model.issue.adapter.LocationColumnAdapter;
import com.evrinex.bim.docs.data.model.issue.common.Location;

abstract class $$$AutoValue_PushpinAttributes extends $$$$AutoValue_PushpinAttributes {
    /**
     * Holds no state of its own, so one shared instance serves every caller. Each call maps only
     * the row the cursor is positioned on, so the caller must position the cursor first.
     */
    static final ResultFunction<Cursor, PushpinAttributes> MAPPER = new ResultFunction<Cursor, PushpinAttributes>() {
        @Override
        public AutoValue_PushpinAttributes call(final Cursor cursor) {
            return $$$AutoValue_PushpinAttributes.createFromCursor(cursor);
        }

    };

    /**
     * Forwards the five values unchanged. They are positional, so they must stay in the same order
     * as the superclass constructor's parameters.
     */
    $$$AutoValue_PushpinAttributes(
            final String pushpinType,
            final Location location,
            final String pushpinExternalId,
            final Integer pushpinAttributesVersion, final JsonElementStringWrapper pushpinViewerState
    ) {
        super(
                pushpinType,
                location,
                pushpinExternalId,
                pushpinAttributesVersion, pushpinViewerState
        );
    }

    /**
     * Creates fresh adapter instances on every call. They are used only inside this method.
     */
    static AutoValue_PushpinAttributes createFromCursor(final Cursor cursor) {
        final LocationColumnAdapter locationAdapter = new LocationColumnAdapter();
        final JsonElementStringWrapperColumnAdapter jsonElementStringWrapperaAdapter = new JsonElementStringWrapperColumnAdapter();

        // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing from the
        // query, so the projection must include every column read here. A SQL NULL in pushpin_type
        // becomes a null field.
        final String pushpinType = cursor.isNull(cursor.getColumnIndexOrThrow("pushpin_type")) ? null : cursor.getString(cursor.getColumnIndexOrThrow("pushpin_type"));
        final Location location = locationAdapter.fromCursor(cursor, "location");
        final String pushpinExternalId = cursor.isNull(cursor.getColumnIndexOrThrow("pushpin_external_id")) ? null : cursor.getString(cursor.getColumnIndexOrThrow("pushpin_external_id"));
        // The isNull check must come first because getInt cannot report a NULL. With the check, a
        // NULL version yields null and a stored 3 yields Integer 3.
        final Integer pushpinAttributesVersion = cursor.isNull(cursor.getColumnIndexOrThrow("pushpin_attributes_version")) ? null : Integer.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow("pushpin_attributes_version")));
        final JsonElementStringWrapper pushpinViewerState = jsonElementStringWrapperaAdapter.fromCursor(cursor, "pushpin_viewer_state");

        return new AutoValue_PushpinAttributes(
                pushpinType,
                location,
                pushpinExternalId,
                pushpinAttributesVersion,
                pushpinViewerState
        );
    }
}
