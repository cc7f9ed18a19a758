/*
 * Adds toContentValues to LaborWidgetItemAttributes, writing all six properties under the column
 * names that createFromCursor reads back.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import android.content.ContentValues;

import androidx.annotation.Nullable;

abstract class $$AutoValue_LaborWidgetItemAttributes extends $$$AutoValue_LaborWidgetItemAttributes {

  $$AutoValue_LaborWidgetItemAttributes(
      int index,
      @Nullable String companyName,
      @Nullable String companyOxygenId,
      @Nullable Integer workersCount,
      @Nullable Integer totalHours,
      @Nullable String comment) {
    super(index, companyName, companyOxygenId, workersCount, totalHours, comment);
  }

  @Override
  public ContentValues toContentValues() {
    ContentValues values = new ContentValues(6);
    values.put("idx", index());
    values.put("company_name", companyName());
    values.put("company_oxygen_id", companyOxygenId());
    // workersCount and totalHours may be null; they are stored as null entries so a round trip
    // keeps them null.
    values.put("workers_count", workersCount());
    values.put("total_hours", totalHours());
    values.put("comment", comment());
    return values;
  }
}
