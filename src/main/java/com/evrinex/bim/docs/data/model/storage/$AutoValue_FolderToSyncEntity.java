/*
 * Forwards a folder's urn and project id to its superclass and turns them into a two-entry
 * ContentValues row keyed by urn and project_id.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.content.ContentValues;

abstract class $AutoValue_FolderToSyncEntity extends $$AutoValue_FolderToSyncEntity {
    $AutoValue_FolderToSyncEntity(
            String urn,
            String projectId) {
        super(urn, projectId);
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues(2);
        values.put("urn", urn());
        values.put("project_id", projectId());
        return values;
    }
}
