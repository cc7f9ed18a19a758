/*
 * Builds the ContentValues row for a project sync status, mapping projectId, syncTypeRaw and
 * endTime to the columns project_id, sync_type and end_time.
 */
package com.evrinex.bim.docs.data.model.project;

import android.content.ContentValues;

abstract class $$AutoValue_ProjectSyncStatusEntity extends $$$AutoValue_ProjectSyncStatusEntity {

    $$AutoValue_ProjectSyncStatusEntity(String projectId, String syncTypeRaw, Long endTime) {
        super(projectId, syncTypeRaw, endTime);
    }

    @Override
    public ContentValues toContentValues() {
        // Sized for the three columns put below.
        ContentValues values = new ContentValues(3);
        values.put("project_id", projectId());
        values.put("sync_type", syncTypeRaw());
        values.put("end_time", endTime());
        return values;
    }
}
