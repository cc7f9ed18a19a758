/*
 * Writes the entity into ContentValues under the same four column names that createFromCursor
 * reads, so a row written here can be read back by it.
 */
package com.evrinex.bim.docs.data.model.version;

import android.content.ContentValues;

import androidx.annotation.Nullable;

abstract class $AutoValue_FileVersionEntity extends $$AutoValue_FileVersionEntity {

  $AutoValue_FileVersionEntity(
      String urn,
      String lineageUrn,
      Integer versionNumber,
      @Nullable Integer revisionNumber) {
    super(urn, lineageUrn, versionNumber, revisionNumber);
  }

  @Override
  public ContentValues toContentValues() {
    ContentValues values = new ContentValues(4);
    values.put("urn", urn());
    values.put("lineage_urn", lineageUrn());
    values.put("version_number", versionNumber());
    // A null revision number is put as a null value, which is stored as SQL NULL and read back as
    // null.
    values.put("revision_number", revisionNumber());
    return values;
  }
}
