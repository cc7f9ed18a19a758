package com.evrinex.bim.docs.data.model.issue.entity;

import Mapping.ResultFunction;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.issue.entity.adapter.BribeRiaMetadataAttributesAdapter;

/**
 * Cursor-reading layer for BribeRiaRootCauseEntity. Its column names must match the ones
 * toContentValues writes in the subclass.
 */
abstract class $$$AutoValue_BribeRiaRootCauseEntity extends $$$$AutoValue_BribeRiaRootCauseEntity {

    static final ResultFunction<Cursor, BribeRiaRootCauseEntity> MAPPER = new ResultFunction<Cursor, BribeRiaRootCauseEntity>() {
        @Override
        public AutoValue_BribeRiaRootCauseEntity call(android.database.Cursor cursor) {
            return $$$AutoValue_BribeRiaRootCauseEntity.createFromCursor(cursor);
        }
    };

    $$$AutoValue_BribeRiaRootCauseEntity(
            java.lang.String id,
            com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaMetadataAttributes attrs) {
        super(id, attrs);
    }

    /**
     * Reads only id and attrs. If the "id" column is missing, getColumnIndexOrThrow throws. Unlike
     * the nullable columns of BribeRiaEntity, id is read with no isNull check.
     */
    static AutoValue_BribeRiaRootCauseEntity createFromCursor(android.database.Cursor cursor) {
        final BribeRiaMetadataAttributesAdapter attrsAdapter0 = new BribeRiaMetadataAttributesAdapter();
        final java.lang.String id;
        id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
        final com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaMetadataAttributes attrs;
        attrs = attrsAdapter0.fromCursor(cursor, "attrs");
        return new AutoValue_BribeRiaRootCauseEntity(
                id,
                attrs
        );
    }
}
