/*
 * Writes ChecklistFormalSignatureAttributes into ContentValues for a database write. The three
 * string properties go to signed_name, signed_company and signed_at, and the graphic is handed to
 * SignatureGraphicAdapter under the key graphic. Null strings are put as explicit null entries.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import android.content.ContentValues;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.SignatureGraphic;
import com.evrinex.bim.docs.data.model.checklistsignature.adapter.SignatureGraphicAdapter;

abstract class $$AutoValue_ChecklistFormalSignatureAttributes extends $$$AutoValue_ChecklistFormalSignatureAttributes {

  $$AutoValue_ChecklistFormalSignatureAttributes(
      @Nullable String signedName,
      @Nullable String signedCompany,
      @Nullable String signedAt,
      @Nullable SignatureGraphic graphic) {
    super(signedName, signedCompany, signedAt, graphic);
  }

  @Override
  public ContentValues toContentValues() {
    // Initial capacity 4, one slot per property.
    ContentValues values = new ContentValues(4);
    SignatureGraphicAdapter graphicAdapter = new SignatureGraphicAdapter();
    values.put("signed_name", signedName());
    values.put("signed_company", signedCompany());
    values.put("signed_at", signedAt());
    graphicAdapter.toContentValues(values, "graphic", graphic());
    return values;
  }
}
