/*
 * Adds reading from a database cursor to the SheetMetadata chain: createFromCursor builds the
 * value from the current row, and MAPPER exposes that as a ResultFunction for query mapping. The
 * guid and name come straight from their columns, while is3D is read through
 * NoDbBooleanColumnAdapter.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import Mapping.ResultFunction;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.adapters.NoDbBooleanColumnAdapter;

abstract class $$$AutoValue_SheetMetadata extends $$$$AutoValue_SheetMetadata {

    static final ResultFunction<Cursor, SheetMetadata> MAPPER =
            new ResultFunction<Cursor, SheetMetadata>() {
                @Override
                public AutoValue_SheetMetadata call(Cursor cursor) {
                    return $$$AutoValue_SheetMetadata.createFromCursor(cursor);
                }
            };

    $$$AutoValue_SheetMetadata(
            @Nullable final String sheetGuid, @Nullable final String sheetName, @Nullable final Boolean is3D) {
        super(sheetGuid, sheetName, is3D);
    }

    static AutoValue_SheetMetadata createFromCursor(Cursor cursor) {

        // A new adapter is made for each row read.
        final NoDbBooleanColumnAdapter noDbBooleanColumnAdapter = new NoDbBooleanColumnAdapter();
        final int sheetGuidColumnIndex = cursor.getColumnIndexOrThrow("sheet_guid");

        // A NULL sheet_guid stays null rather than being read as a string.
        final String sheetGuid = cursor.isNull(sheetGuidColumnIndex) ? null : cursor.getString(sheetGuidColumnIndex);

        final int sheetNameColumnIndex = cursor.getColumnIndexOrThrow("sheet_name");

        final String sheetName = cursor.isNull(sheetNameColumnIndex) ? null : cursor.getString(sheetNameColumnIndex);

        // is3D is looked up by name through the adapter rather than with getColumnIndexOrThrow, so
        // what happens for a missing or NULL value depends on that adapter.
        final Boolean is3D =
                noDbBooleanColumnAdapter.fromCursor(cursor, "is3D");

        return new AutoValue_SheetMetadata(sheetGuid, sheetName, is3D);
    }

}
