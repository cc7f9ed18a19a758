/*
 * Writes an attachment URL pair to ContentValues: the nullable url under "extra_url" and ossUrn,
 * declared without @Nullable, under "oss_urn".
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;

import androidx.annotation.Nullable;

abstract class $$AutoValue_ChecklistItemAttachmentUrl extends $$$AutoValue_ChecklistItemAttachmentUrl {

  $$AutoValue_ChecklistItemAttachmentUrl(
      @Nullable String url,
      String ossUrn) {
    super(url, ossUrn);
  }

  @Override
  public ContentValues toContentValues() {
    ContentValues values = new ContentValues(2);
    values.put("extra_url", url());
    values.put("oss_urn", ossUrn());
    return values;
  }
}
