/*
 * Flattens a MarkupEntity into ContentValues. id and the two extra_ fields are put directly, and
 * the nested MarkupAttributes is handed to MarkupAttributesAdapter under the "attrs" key.
 */
package com.evrinex.bim.docs.data.model.markup;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.markup.adapters.MarkupAttributesAdapter;

abstract class $$AutoValue_MarkupEntity extends $$$AutoValue_MarkupEntity {

    $$AutoValue_MarkupEntity(final String id, final MarkupAttributes attrs, final String tmpLocalId, final String syncStatus) {
        super(id,attrs, tmpLocalId,syncStatus);
    }

    /**
     * map a {@link MarkupEntity} to {@link ContentValues} for SQL*Lite purpose
     *
     * @return a generated {@link ContentValues}
     */
    @Override
    public ContentValues toContentValues() {
        final ContentValues values = new ContentValues(4);
        MarkupAttributesAdapter adapter = new MarkupAttributesAdapter();

        values.put("id", id());
        // The column key here is "attrs", while the Gson adapter uses "attributes" for the same
        // field.
        adapter.toContentValues(values, "attrs", attrs());
        values.put("extra_tmp_local_id", tmpLocalId());
        values.put("extra_sync_status", syncStatus());

        return values;
    }
}
