/*
 * Adds toContentValues to LaborWidgetAttributes, writing index and title under the same idx and
 * title columns that the cursor reader reads back.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import android.content.ContentValues;

import androidx.annotation.Nullable;

abstract class $$AutoValue_LaborWidgetAttributes extends $$$AutoValue_LaborWidgetAttributes {

  $$AutoValue_LaborWidgetAttributes(
      int index,
      @Nullable String title) {
    super(index, title);
  }

  @Override
  public ContentValues toContentValues() {
    // The capacity of 2 matches the two columns written below.
    ContentValues values = new ContentValues(2);
    values.put("idx", index());
    values.put("title", title());
    return values;
  }
}
