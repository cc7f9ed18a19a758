/*
 * Adds conversion to ContentValues to the SheetMetadata chain: guid and name go under sheet_guid
 * and sheet_name, the keys createFromCursor reads, and is3D goes through NoDbBooleanColumnAdapter.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import android.content.ContentValues;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.adapters.NoDbBooleanColumnAdapter;

abstract class $$AutoValue_SheetMetadata extends $$$AutoValue_SheetMetadata {

    $$AutoValue_SheetMetadata(
            @Nullable String sheetGuid,
            @Nullable String sheetName,
            @Nullable Boolean is3D) {
        super(sheetGuid, sheetName, is3D);
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues(3);
        NoDbBooleanColumnAdapter noDbBooleanColumnAdapter = new NoDbBooleanColumnAdapter();
        values.put("sheet_guid", sheetGuid());
        values.put("sheet_name", sheetName());
        // Whether and how is3D lands in values is decided by the adapter.
        noDbBooleanColumnAdapter.toContentValues(values, "is3D", is3D());
        return values;
    }

}
