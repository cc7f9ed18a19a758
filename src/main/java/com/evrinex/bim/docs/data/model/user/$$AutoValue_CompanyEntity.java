/*
 * Converts a CompanyEntity into ContentValues keyed by database column names, for inserts and
 * updates; the constructor only forwards its six values to the superclass.
 */
package com.evrinex.bim.docs.data.model.user;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.adapters.NoDbBooleanColumnAdapter;

abstract class $$AutoValue_CompanyEntity extends $$$AutoValue_CompanyEntity {
    $$AutoValue_CompanyEntity(Boolean isInherited, String id, String nameRaw, String projectId, String eaCompanyId, String oxygenId) {
        super(isInherited, id, nameRaw, projectId, eaCompanyId, oxygenId);
    }

    @Override
    public ContentValues toContentValues() {
        // The initial capacity of 6 matches the six properties written below.
        ContentValues contentValues = new ContentValues(6);
        NoDbBooleanColumnAdapter nodbBoolean_isInheritedAdapter = new NoDbBooleanColumnAdapter();
        // isInherited is written through the adapter rather than with a direct put.
        nodbBoolean_isInheritedAdapter.toContentValues(contentValues, "isInherited", isInherited());
        contentValues.put("id", id());
        // The nameRaw property is stored under the column "name".
        contentValues.put("name", nameRaw());
        contentValues.put("project_id", projectId());
        contentValues.put("ea_company_id", eaCompanyId());
        contentValues.put("oxygen_id", oxygenId());
        return contentValues;
    }
}
