/*
 * Turns a database row into a file additional-info record. MAPPER wraps createFromCursor in an
 * RxJava Func1 so query results can be mapped row by row, and the constructor forwards the three
 * values to the superclass.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.database.Cursor;

abstract class $$AutoValue_FileAdditionalInfoEntity
        extends $$$AutoValue_FileAdditionalInfoEntity {

    $$AutoValue_FileAdditionalInfoEntity(
        String fileUrn,
        String projectId,
        Long extraViewTime) {
        super(fileUrn, projectId, extraViewTime);
    }

    static final rx.functions.Func1<Cursor, FileAdditionalInfoEntity> MAPPER = new rx.functions.Func1<Cursor, FileAdditionalInfoEntity>() {
        @Override
        public AutoValue_FileAdditionalInfoEntity call(Cursor cursor) {
            return $$AutoValue_FileAdditionalInfoEntity.createFromCursor(cursor);
        }
    };

    /**
     * Looks up columns by name with getColumnIndexOrThrow, so a result missing file_urn,
     * project_id or extra_view_time throws IllegalArgumentException. The cursor must already be on
     * a row.
     */
    static AutoValue_FileAdditionalInfoEntity createFromCursor(Cursor cursor) {
        String fileUrn = cursor.getString(cursor.getColumnIndexOrThrow("file_urn"));
        String projectId = cursor.getString(cursor.getColumnIndexOrThrow("project_id"));
        int extraViewTimeColumn = cursor.getColumnIndexOrThrow("extra_view_time");
        // Checks isNull first so a NULL extra_view_time becomes a null Long rather than whatever
        // getLong returns for a NULL column.
        Long extraViewTime = cursor.isNull(extraViewTimeColumn) ? null : Long.valueOf(cursor.getLong(extraViewTimeColumn));
        AutoValue_FileAdditionalInfoEntity row = new AutoValue_FileAdditionalInfoEntity(fileUrn, projectId, extraViewTime);
        return row;
    }

}
