/*
 * Adds database-row mapping for LbsAttributes. createFromCursor reads the six snake_case columns
 * at the cursor's current row and returns an AutoValue_LbsAttributes. MAPPER wraps it as an RxJava
 * Func1, so a query's cursor can be mapped row by row.
 */
package com.evrinex.bim.docs.data.model.lbs;

import android.database.Cursor;

import androidx.annotation.Nullable;

import rx.functions.Func1;

abstract class $$$AutoValue_LbsAttributes extends $$$$AutoValue_LbsAttributes {

  /**
   * Stateless and shared; each call reads only the row the cursor currently points at.
   */
  static final Func1<Cursor, LbsAttributes> MAPPER = new Func1<Cursor, LbsAttributes>() {
    @Override
    public AutoValue_LbsAttributes call(Cursor cursor) {
      return createFromCursor(cursor);
    }
  };

  $$$AutoValue_LbsAttributes(
      @Nullable String name,
      @Nullable String nodeType,
      @Nullable String parentId,
      @Nullable Integer ordering,
      @Nullable Integer level,
      @Nullable Boolean isLeaf) {
    super(name, nodeType, parentId, ordering, level, isLeaf);
  }

  static AutoValue_LbsAttributes createFromCursor(Cursor cursor) {
    // getColumnIndexOrThrow throws IllegalArgumentException when the column is absent from the
    // projection, so a query must select all six columns.
    int nameColumnIndex = cursor.getColumnIndexOrThrow("name");
    String name = cursor.isNull(nameColumnIndex) ? null : cursor.getString(nameColumnIndex);
    int nodeTypeColumnIndex = cursor.getColumnIndexOrThrow("node_type");
    String nodeType = cursor.isNull(nodeTypeColumnIndex) ? null : cursor.getString(nodeTypeColumnIndex);
    int parentIdColumnIndex = cursor.getColumnIndexOrThrow("parent_id");
    String parentId = cursor.isNull(parentIdColumnIndex) ? null : cursor.getString(parentIdColumnIndex);
    int orderingColumnIndex = cursor.getColumnIndexOrThrow("ordering");
    // isNull is checked first because getInt would turn SQL NULL into 0, which would lose the
    // difference between an unset and a zero ordering.
    Integer ordering = cursor.isNull(orderingColumnIndex) ? null : cursor.getInt(orderingColumnIndex);
    int levelColumnIndex = cursor.getColumnIndexOrThrow("level");
    Integer level = cursor.isNull(levelColumnIndex) ? null : cursor.getInt(levelColumnIndex);
    int isLeafColumnIndex = cursor.getColumnIndexOrThrow("is_leaf");
    // Only the integer 1 becomes true; 0 and any other value such as 2 become false, and SQL NULL
    // becomes null.
    Boolean isLeaf = cursor.isNull(isLeafColumnIndex) ? null : cursor.getInt(isLeafColumnIndex) == 1;
    return new AutoValue_LbsAttributes(name, nodeType, parentId, ordering, level, isLeaf);
  }
}
