/*
 * Writes a signature graphic into ContentValues as graphic_type and graphic_content, one key for
 * each of its two fields, with the capacity sized to match.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;

abstract class $$AutoValue_SignatureGraphic extends $$$AutoValue_SignatureGraphic {

  $$AutoValue_SignatureGraphic(final String type, final String content) {
    super(type, content);
  }

  @Override
  public ContentValues toContentValues() {
    ContentValues values = new ContentValues(2);
    values.put("graphic_type", type());
    values.put("graphic_content", content());
    return values;
  }
}
