/*
 * Reads an EntitlementServiceEntity from the current Cursor row; MAPPER wraps createFromCursor so
 * it can be passed around as a ResultFunction, and the constructor only forwards both values to
 * the superclass.
 */
package com.evrinex.bim.docs.data.model.user;

import android.database.Cursor;

import Mapping.ResultFunction;

@SuppressWarnings("AutoValue") abstract class $$AutoValue_EntitlementServiceEntity extends $$$AutoValue_EntitlementServiceEntity {
    // Maps a cursor row to a service entity.
    static final ResultFunction<Cursor, EntitlementServiceEntity> MAPPER = new ResultFunction<Cursor, EntitlementServiceEntity>() {
        @Override
        public AutoValue_EntitlementServiceEntity call(Cursor cursor) {
            return $$AutoValue_EntitlementServiceEntity.createFromCursor(cursor);
        }
    };

    $$AutoValue_EntitlementServiceEntity(String projectId, String serviceType) {
        super(projectId, serviceType);
    }

    static AutoValue_EntitlementServiceEntity createFromCursor(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException if the projection lacks the
        // column; a NULL project_id becomes a null projectId.
        int projectIdIndex = cursor.getColumnIndexOrThrow("project_id");
        String projectId = cursor.isNull(projectIdIndex) ? null : cursor.getString(projectIdIndex);
        // service_type is read without an isNull check, unlike project_id.
        String serviceType = cursor.getString(cursor.getColumnIndexOrThrow("service_type"));
        return new AutoValue_EntitlementServiceEntity(projectId, serviceType);
    }
}
