/*
 * Rebuilds a LaborWidgetItemAttributes value from the idx, company, count, hours and comment
 * columns of one row, and exposes that method as an RxJava Func1 through MAPPER. The constructor
 * just forwards its six values to the superclass.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import android.database.Cursor;

import androidx.annotation.Nullable;

import rx.functions.Func1;

abstract class $$$AutoValue_LaborWidgetItemAttributes extends $$$$AutoValue_LaborWidgetItemAttributes {

  static final Func1<Cursor, LaborWidgetItemAttributes> MAPPER = new Func1<Cursor, LaborWidgetItemAttributes>() {
    @Override
    public AutoValue_LaborWidgetItemAttributes call(Cursor cursor) {
      return createFromCursor(cursor);
    }
  };

  $$$AutoValue_LaborWidgetItemAttributes(
      int index,
      @Nullable String companyName,
      @Nullable String companyOxygenId,
      @Nullable Integer workersCount,
      @Nullable Integer totalHours,
      @Nullable String comment) {
    super(index, companyName, companyOxygenId, workersCount, totalHours, comment);
  }

  static AutoValue_LaborWidgetItemAttributes createFromCursor(Cursor cursor) {
    // index is a primitive int and is read without an isNull check, unlike every other column in
    // this method.
    int index = cursor.getInt(cursor.getColumnIndexOrThrow("idx"));
    int companyNameColumnIndex = cursor.getColumnIndexOrThrow("company_name");
    String companyName = cursor.isNull(companyNameColumnIndex) ? null : cursor.getString(companyNameColumnIndex);
    int companyOxygenIdColumnIndex = cursor.getColumnIndexOrThrow("company_oxygen_id");
    String companyOxygenId = cursor.isNull(companyOxygenIdColumnIndex) ? null : cursor.getString(companyOxygenIdColumnIndex);
    // workersCount and totalHours are boxed Integers, so NULL is kept as null. For example, a row
    // with workers_count 4 and total_hours NULL gives workersCount 4 and totalHours null, not 0.
    int workersCountColumnIndex = cursor.getColumnIndexOrThrow("workers_count");
    Integer workersCount = cursor.isNull(workersCountColumnIndex) ? null : cursor.getInt(workersCountColumnIndex);
    int totalHoursColumnIndex = cursor.getColumnIndexOrThrow("total_hours");
    Integer totalHours = cursor.isNull(totalHoursColumnIndex) ? null : cursor.getInt(totalHoursColumnIndex);
    // Any missing column among these six makes getColumnIndexOrThrow throw before the value is
    // built, so the query must select all of them.
    int commentColumnIndex = cursor.getColumnIndexOrThrow("comment");
    String comment = cursor.isNull(commentColumnIndex) ? null : cursor.getString(commentColumnIndex);
    return new AutoValue_LaborWidgetItemAttributes(index, companyName, companyOxygenId, workersCount, totalHours, comment);
  }
}
