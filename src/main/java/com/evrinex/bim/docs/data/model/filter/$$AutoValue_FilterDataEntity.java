/*
 * Adds the write side of the database mapping, turning an entity into ContentValues keyed by the
 * same column names that createFromCursor reads.
 */
package com.evrinex.bim.docs.data.model.filter;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.filter.adapter.FilterDataUrnColumnAdapter;

abstract class $$AutoValue_FilterDataEntity extends $$$AutoValue_FilterDataEntity {

    $$AutoValue_FilterDataEntity(
            String listTypeId,
            String typeId,
            String value,
            String urn) {
        super(
                listTypeId,
                typeId,
                value,
                urn);
    }

    @Override
    public ContentValues toContentValues() {
        // Capacity 4 matches the four columns. A null value is stored as an explicit null under
        // filter_type_value, while urn is handed to its column adapter.
        ContentValues contentValues = new ContentValues(4);
        FilterDataUrnColumnAdapter urnAdapter = new FilterDataUrnColumnAdapter();
        contentValues.put("filter_list_type_id", listTypeId());
        contentValues.put("filter_type_id", typeId());
        contentValues.put("filter_type_value", value());
        urnAdapter.toContentValues(contentValues, "urn", urn());

        return contentValues;
    }
}
