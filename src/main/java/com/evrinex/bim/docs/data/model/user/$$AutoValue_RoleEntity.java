/*
 * Converts a RoleEntity into ContentValues keyed by database column names; the constructor only
 * forwards its seven values to the superclass.
 */
package com.evrinex.bim.docs.data.model.user;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.adapters.NoDbBooleanColumnAdapter;

abstract class $$AutoValue_RoleEntity extends $$$AutoValue_RoleEntity {
    $$AutoValue_RoleEntity(Boolean isInherited, String id, String nameRaw, String projectId, String eaRoleId, String oxygenId, String status) {
        super(isInherited, id, nameRaw, projectId, eaRoleId, oxygenId, status);
    }

    @Override
    public ContentValues toContentValues() {
        // The capacity of 7 matches the seven properties written below.
        ContentValues contentValues = new ContentValues(7);
        NoDbBooleanColumnAdapter nodbBoolean_isInheritedAdapter = new NoDbBooleanColumnAdapter();
        nodbBoolean_isInheritedAdapter.toContentValues(contentValues, "isInherited", isInherited());
        contentValues.put("id", id());
        // nameRaw is stored under "name", and isInherited above goes through its adapter instead
        // of a plain put.
        contentValues.put("name", nameRaw());
        contentValues.put("project_id", projectId());
        contentValues.put("ea_role_id", eaRoleId());
        contentValues.put("oxygen_id", oxygenId());
        contentValues.put("status", status());
        return contentValues;
    }
}
