/*
 * Reads one folder-to-sync row, its urn and project_id, from a Cursor into a value object. MAPPER
 * wraps createFromCursor as an RxJava Func1 so query results can be mapped row by row.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.database.Cursor;

import rx.functions.Func1;

abstract class $$AutoValue_FolderToSyncEntity extends $$$AutoValue_FolderToSyncEntity {

    static final Func1<Cursor, FolderToSyncEntity> MAPPER = new Func1<Cursor, FolderToSyncEntity>() {
        @Override public AutoValue_FolderToSyncEntity call(Cursor cursor) {
            return $$AutoValue_FolderToSyncEntity.createFromCursor(cursor);
        }
    };

    static AutoValue_FolderToSyncEntity createFromCursor(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException when the query does not return the
        // column, so the projection must include both; a NULL cell arrives as null.
        String urn = cursor.getString(cursor.getColumnIndexOrThrow("urn"));
        String projectId = cursor.getString(cursor.getColumnIndexOrThrow("project_id"));
        return new AutoValue_FolderToSyncEntity(
            urn,
            projectId);
    }

    $$AutoValue_FolderToSyncEntity(
            String urn,
            String projectId) {
        super(
                urn,
                projectId);
    }
}
