/*
 * Converts a callout entity into a two-entry ContentValues keyed by the file_urn and callouts_data
 * columns, ready to be written as a database row.
 */
package com.evrinex.bim.docs.data.model.callout;

import android.content.ContentValues;

abstract class $$AutoValue_CalloutEntity extends $$$AutoValue_CalloutEntity {

  $$AutoValue_CalloutEntity(
      String fileUrn,
      String calloutsData) {
    super(
        fileUrn,
        calloutsData);
  }

  @Override
  public ContentValues toContentValues() {
    ContentValues contentValues = new ContentValues(2);
    contentValues.put("file_urn", fileUrn());
    contentValues.put("callouts_data", calloutsData());
    return contentValues;
  }

}
