/*
 * Builds filter entities from database rows. MAPPER wraps createFromCursor as a ResultFunction so
 * query results can be mapped one row at a time. createFromCursor reads the current row's four
 * columns by name and does not move the cursor.
 */
package com.evrinex.bim.docs.data.model.filter;

import Mapping.ResultFunction;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.filter.adapter.FilterDataUrnColumnAdapter;

abstract class $$$AutoValue_FilterDataEntity extends $$$$AutoValue_FilterDataEntity {

    static final ResultFunction<Cursor, FilterDataEntity> MAPPER = new ResultFunction<Cursor, FilterDataEntity>() {
        @Override
        public AutoValue_FilterDataEntity call(Cursor cursor) {
            return $$$AutoValue_FilterDataEntity.createFromCursor(cursor);
        }
    };


    $$$AutoValue_FilterDataEntity(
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

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when a column is missing from the
     * result, and a SQL NULL in either id column reaches the constructor and throws
     * NullPointerException; value is checked with isNull so a SQL NULL stays null.
     */
    static AutoValue_FilterDataEntity createFromCursor(Cursor cursor) {

        FilterDataUrnColumnAdapter filterDataUrnColumnAdapter = new FilterDataUrnColumnAdapter();
        final String listTypeId = cursor.getString(cursor.getColumnIndexOrThrow("filter_list_type_id"));
        final String typeId = cursor.getString(cursor.getColumnIndexOrThrow("filter_type_id"));
        String value;
        int index = cursor.getColumnIndexOrThrow("filter_type_value");
        if (cursor.isNull(index)) {
            value = null;
        } else {
            value = cursor.getString(index);
        }
        // The urn column goes through its column adapter, the same adapter toContentValues uses to
        // write it.
        final String urn = filterDataUrnColumnAdapter.fromCursor(cursor, "urn");
        return new AutoValue_FilterDataEntity(
                listTypeId,
                typeId,
                value,
                urn
        );
    }
}
