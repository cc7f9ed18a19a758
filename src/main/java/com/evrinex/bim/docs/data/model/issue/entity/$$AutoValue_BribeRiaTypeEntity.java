/*
 * Writes a BribeRiaTypeEntity into ContentValues under id and attrs, the two columns
 * createFromCursor reads back. attrs passes through the same metadata adapter class that is used
 * for reading.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import com.evrinex.bim.docs.data.model.issue.entity.adapter.BribeRiaMetadataAttributesAdapter;

abstract class $$AutoValue_BribeRiaTypeEntity extends $$$AutoValue_BribeRiaTypeEntity {

    $$AutoValue_BribeRiaTypeEntity(
            java.lang.String id,
            com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaMetadataAttributes attrs) {
        super(id, attrs);
    }

    @java.lang.Override
    public android.content.ContentValues toContentValues() {
        // The capacity of 2 matches the two keys put below.
        final android.content.ContentValues values = new android.content.ContentValues(2);
        final BribeRiaMetadataAttributesAdapter attrsAdapter1 = new BribeRiaMetadataAttributesAdapter();
        values.put("id", id());
        attrsAdapter1.toContentValues(values, "attrs", attrs());
        return values;
    }
}
