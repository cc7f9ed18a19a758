package com.evrinex.bim.docs.data.model.issue.entity;

import Mapping.ResultFunction;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.issue.entity.adapter.BribeRiaMetadataAttributesAdapter;

/**
 * Cursor-reading layer for BribeRiaTypeEntity. Its column names must match the ones
 * toContentValues writes in the subclass.
 */
abstract class $$$AutoValue_BribeRiaTypeEntity extends $$$$AutoValue_BribeRiaTypeEntity {

    static final ResultFunction<Cursor, BribeRiaTypeEntity> MAPPER = new ResultFunction<Cursor, BribeRiaTypeEntity>() {
        @Override
        public AutoValue_BribeRiaTypeEntity call(android.database.Cursor cursor) {
            return $$$AutoValue_BribeRiaTypeEntity.createFromCursor(cursor);
        }
    };

    $$$AutoValue_BribeRiaTypeEntity(
            java.lang.String id,
            com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaMetadataAttributes attrs) {
        super(id, attrs);
    }

    /**
     * Reads only id and attrs. If the "id" column is missing, getColumnIndexOrThrow throws. id is
     * read with no isNull check, unlike the nullable BribeRiaEntity columns.
     */
    static AutoValue_BribeRiaTypeEntity createFromCursor(android.database.Cursor cursor) {
        final BribeRiaMetadataAttributesAdapter attrsAdapter0 = new BribeRiaMetadataAttributesAdapter();
        final java.lang.String id;
        id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
        final com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaMetadataAttributes attrs;
        attrs = attrsAdapter0.fromCursor(cursor, "attrs");
        return new AutoValue_BribeRiaTypeEntity(
                id,
                attrs
        );
    }
}
