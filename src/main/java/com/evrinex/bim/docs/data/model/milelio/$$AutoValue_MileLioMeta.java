/*
 * Turns a MileLioMeta into ContentValues that hold its three values under their column names.
 */
package com.evrinex.bim.docs.data.model.milelio;

import android.content.ContentValues;

import androidx.annotation.Nullable;

abstract class $$AutoValue_MileLioMeta extends $$$AutoValue_MileLioMeta {

  $$AutoValue_MileLioMeta(
      @Nullable Integer totalItems,
      @Nullable Integer totalSections,
      @Nullable String sharedFromStatus) {
    super(totalItems, totalSections, sharedFromStatus);
  }

  @Override
  public ContentValues toContentValues() {
    // The capacity of 3 matches the three keys put below. A null value is stored as SQL NULL.
    ContentValues values = new ContentValues(3);
    values.put("totalItems", totalItems());
    values.put("totalSections", totalSections());
    // This key is snake case, unlike the two camel-case keys above.
    values.put("shared_from_status", sharedFromStatus());
    return values;
  }
}
