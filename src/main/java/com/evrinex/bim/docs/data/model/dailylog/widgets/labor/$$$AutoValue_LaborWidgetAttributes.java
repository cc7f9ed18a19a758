/*
 * Builds a LaborWidgetAttributes value from one database row. createFromCursor reads the idx and
 * title columns, and MAPPER wraps that method in an RxJava Func1 so each row of a query stream can
 * be turned into a value; the constructor only passes both values up the class chain.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import android.database.Cursor;

import androidx.annotation.Nullable;

import rx.functions.Func1;

abstract class $$$AutoValue_LaborWidgetAttributes extends $$$$AutoValue_LaborWidgetAttributes {

  static final Func1<Cursor, LaborWidgetAttributes> MAPPER = new Func1<Cursor, LaborWidgetAttributes>() {
    @Override
    public AutoValue_LaborWidgetAttributes call(Cursor cursor) {
      return createFromCursor(cursor);
    }
  };

  $$$AutoValue_LaborWidgetAttributes(
      int index,
      @Nullable String title) {
    super(index, title);
  }

  static AutoValue_LaborWidgetAttributes createFromCursor(Cursor cursor) {
    int index = cursor.getInt(cursor.getColumnIndexOrThrow("idx"));
    // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so the
    // query's projection must include both idx and title.
    int titleColumnIndex = cursor.getColumnIndexOrThrow("title");
    // isNull is checked first so that a NULL title becomes a Java null instead of depending on
    // what getString returns for NULL.
    String title = cursor.isNull(titleColumnIndex) ? null : cursor.getString(titleColumnIndex);
    return new AutoValue_LaborWidgetAttributes(index, title);
  }
}
