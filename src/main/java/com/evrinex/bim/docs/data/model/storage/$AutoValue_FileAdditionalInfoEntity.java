/*
 * Turns a FileAdditionalInfoEntity into Android ContentValues, the column-to-value form Android's
 * database calls take, under the keys file_urn, project_id and extra_view_time.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.content.ContentValues;

abstract class $AutoValue_FileAdditionalInfoEntity extends $$AutoValue_FileAdditionalInfoEntity {
  $AutoValue_FileAdditionalInfoEntity(
      String fileUrn,
      String projectId,
      Long viewTime) {
    super(
        fileUrn,
        projectId,
        viewTime);
  }

  @Override
  public ContentValues toContentValues() {
    // A capacity of 3 matches the three entries put below.
    final ContentValues contentValues = new ContentValues(3);
    contentValues.put("file_urn", fileUrn());
    contentValues.put("project_id", projectId());
    contentValues.put("extra_view_time", viewTime());
    return contentValues;
  }
}
