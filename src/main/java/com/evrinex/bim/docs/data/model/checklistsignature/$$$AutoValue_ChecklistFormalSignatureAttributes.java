/*
 * Reads a ChecklistFormalSignatureAttributes from the current row of an Android Cursor. MAPPER
 * wraps createFromCursor as a ResultFunction so it can be passed to code that maps cursors. The
 * three text columns are read directly, and the graphic column is read through
 * SignatureGraphicAdapter.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import Mapping.ResultFunction;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.checklist.SignatureGraphic;
import com.evrinex.bim.docs.data.model.checklistsignature.adapter.SignatureGraphicAdapter;

abstract class $$$AutoValue_ChecklistFormalSignatureAttributes extends
    $$$$AutoValue_ChecklistFormalSignatureAttributes {
  /**
   * The MAPPER instance holds no state and only delegates to createFromCursor, so it can be shared
   * across calls.
   */
  static final ResultFunction<Cursor, ChecklistFormalSignatureAttributes> MAPPER = new ResultFunction<Cursor, ChecklistFormalSignatureAttributes>() {
    @Override
    public AutoValue_ChecklistFormalSignatureAttributes call(Cursor cursor) {
      return $$$AutoValue_ChecklistFormalSignatureAttributes.createFromCursor(cursor);
    }
  };

  $$$AutoValue_ChecklistFormalSignatureAttributes(
      String signedName, String signedCompany, String signedAt, SignatureGraphic graphic) {
    super(signedName, signedCompany, signedAt, graphic);
  }

  /**
   * The cursor must already be on a row, because values are read from its current position. A new
   * SignatureGraphicAdapter is made on every call.
   */
  static AutoValue_ChecklistFormalSignatureAttributes createFromCursor(Cursor cursor) {
    SignatureGraphicAdapter _adapter = new SignatureGraphicAdapter();
    String signedName;
    // getColumnIndexOrThrow throws IllegalArgumentException when the signed_name column is
    // missing. Checking isNull first turns an SQL NULL into a Java null.
    int _columnIndexOfSignedName = cursor.getColumnIndexOrThrow("signed_name");
    if (cursor.isNull(_columnIndexOfSignedName)) {
      signedName = null;
    } else {
      signedName = cursor.getString(_columnIndexOfSignedName);
    }
    String signedCompany;
    int _columnIndexOfSignedCompany = cursor.getColumnIndexOrThrow("signed_company");
    if (cursor.isNull(_columnIndexOfSignedCompany)) {
      signedCompany = null;
    } else {
      signedCompany = cursor.getString(_columnIndexOfSignedCompany);
    }
    String signedAt;
    int _columnIndexOfSignedAt = cursor.getColumnIndexOrThrow("signed_at");
    if (cursor.isNull(_columnIndexOfSignedAt)) {
      signedAt = null;
    } else {
      signedAt = cursor.getString(_columnIndexOfSignedAt);
    }
    // Reading the "graphic" column is left to the adapter, so its handling of a null or missing
    // column is set there and not here.
    SignatureGraphic graphic = _adapter.fromCursor(cursor, "graphic");
    AutoValue_ChecklistFormalSignatureAttributes _modelAutoValue = new AutoValue_ChecklistFormalSignatureAttributes(signedName, signedCompany, signedAt, graphic);
    return _modelAutoValue;
  }
}
