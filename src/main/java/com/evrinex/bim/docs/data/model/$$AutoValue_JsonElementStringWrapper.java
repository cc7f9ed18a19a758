/*
 * Maps the wrapper to a one-entry ContentValues under the value key, the same column that
 * createFromCursor reads.
 */
package com.evrinex.bim.docs.data.model;

import android.content.ContentValues;

abstract class $$AutoValue_JsonElementStringWrapper extends $$$AutoValue_JsonElementStringWrapper {

  $$AutoValue_JsonElementStringWrapper(String value) {
    super(value);
  }

  @Override
  public ContentValues toContentValues() {
    ContentValues values = new ContentValues(1);
    values.put("value", value());
    return values;
  }

}
