/*
 * Maps the current Cursor row to a UserCompany holding only companyName, using createFromCursor,
 * which MAPPER wraps as a ResultFunction.
 */
package com.evrinex.bim.docs.data.model.user;

import android.database.Cursor;

import Mapping.ResultFunction;

abstract class $$$AutoValue_UserCompany extends $$$$AutoValue_UserCompany {

  static final ResultFunction<Cursor, UserCompany> MAPPER = new ResultFunction<Cursor, UserCompany>() {
    @Override
    public AutoValue_UserCompany call(Cursor cursor) {
      return $$$AutoValue_UserCompany.createFromCursor(cursor);
    }
  };

  $$$AutoValue_UserCompany(String companyName) {
    super(companyName);
  }

  static AutoValue_UserCompany createFromCursor(Cursor cursor) {
    int companyNameIndex = cursor.getColumnIndexOrThrow("company_name");
    // A NULL company_name becomes null, while a missing column makes getColumnIndexOrThrow throw
    // IllegalArgumentException before any value is read.
    String companyName = cursor.isNull(companyNameIndex) ? null : cursor.getString(companyNameIndex);

    return new AutoValue_UserCompany(
        companyName);
  }

}
