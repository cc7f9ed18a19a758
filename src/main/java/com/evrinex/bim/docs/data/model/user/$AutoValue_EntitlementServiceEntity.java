/*
 * Writes an EntitlementServiceEntity into ContentValues under "project_id" and "service_type", the
 * same columns its cursor reader uses.
 */
package com.evrinex.bim.docs.data.model.user;

import android.content.ContentValues;

abstract class $AutoValue_EntitlementServiceEntity extends $$AutoValue_EntitlementServiceEntity {

    $AutoValue_EntitlementServiceEntity(String projectId, String serviceType) {
        super(projectId, serviceType);
    }

    @Override
    public ContentValues toContentValues() {
        // The capacity of 2 matches the two columns written.
        ContentValues contentValues =
                new ContentValues(2);
        contentValues.put("project_id", projectId());
        contentValues.put("service_type", serviceType());
        return contentValues;
    }

}
