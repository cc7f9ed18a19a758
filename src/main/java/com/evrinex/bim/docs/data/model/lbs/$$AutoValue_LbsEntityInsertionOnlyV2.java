/*
 * Builds LbsEntityInsertionOnlyV2 objects from database cursor rows. MAPPER wraps createFromCursor
 * as an RxJava Func1 so a query stream can map each row. createFromCursor reads only the current
 * row, looking up every column by name. The cursor must already point at a valid row, and the
 * query must select all twelve columns, or getColumnIndexOrThrow throws IllegalArgumentException.
 */
package com.evrinex.bim.docs.data.model.lbs;

import android.database.Cursor;

import androidx.annotation.Nullable;

import rx.functions.Func1;

abstract class $$AutoValue_LbsEntityInsertionOnlyV2 extends $$$AutoValue_LbsEntityInsertionOnlyV2 {

  /**
   * This is a single shared mapper that holds no state. It delegates to createFromCursor and never
   * moves the cursor.
   */
  static final Func1<Cursor, LbsEntityInsertionOnlyV2> MAPPER = new Func1<Cursor, LbsEntityInsertionOnlyV2>() {
    @Override
    public AutoValue_LbsEntityInsertionOnlyV2 call(Cursor cursor) {
      return createFromCursor(cursor);
    }
  };

  $$AutoValue_LbsEntityInsertionOnlyV2(
      String id,
      @Nullable String containerId,
      @Nullable String name,
      @Nullable String description,
      @Nullable String nodeType,
      @Nullable String parentId,
      @Nullable Integer order,
      @Nullable Integer level,
      @Nullable Boolean isLeaf,
      @Nullable String code,
      @Nullable String changeStatus,
      @Nullable String changeTime) {
    super(id, containerId, name, description, nodeType, parentId, order, level, isLeaf, code, changeStatus, changeTime);
  }

  static AutoValue_LbsEntityInsertionOnlyV2 createFromCursor(Cursor cursor) {
    // Only id is read without an isNull check. Every later column maps SQL NULL to a Java null.
    String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
    int containerIdColumnIndex = cursor.getColumnIndexOrThrow("extra_container_id");
    String containerId = cursor.isNull(containerIdColumnIndex) ? null : cursor.getString(containerIdColumnIndex);
    int nameColumnIndex = cursor.getColumnIndexOrThrow("name");
    String name = cursor.isNull(nameColumnIndex) ? null : cursor.getString(nameColumnIndex);
    int descriptionColumnIndex = cursor.getColumnIndexOrThrow("description");
    String description = cursor.isNull(descriptionColumnIndex) ? null : cursor.getString(descriptionColumnIndex);
    int nodeTypeColumnIndex = cursor.getColumnIndexOrThrow("node_type");
    String nodeType = cursor.isNull(nodeTypeColumnIndex) ? null : cursor.getString(nodeTypeColumnIndex);
    int parentIdColumnIndex = cursor.getColumnIndexOrThrow("parent_id");
    String parentId = cursor.isNull(parentIdColumnIndex) ? null : cursor.getString(parentIdColumnIndex);
    // An Integer comes from getInt only when the column is non-null, so a NULL ordering stays null
    // instead of becoming 0.
    int orderColumnIndex = cursor.getColumnIndexOrThrow("ordering");
    Integer order = cursor.isNull(orderColumnIndex) ? null : cursor.getInt(orderColumnIndex);
    int levelColumnIndex = cursor.getColumnIndexOrThrow("level");
    Integer level = cursor.isNull(levelColumnIndex) ? null : cursor.getInt(levelColumnIndex);
    int isLeafColumnIndex = cursor.getColumnIndexOrThrow("is_leaf");
    // is_leaf is stored as an integer. A value of 1 gives true, any other non-null value such as
    // 0, 2 or -1 gives false, and NULL gives null.
    Boolean isLeaf = cursor.isNull(isLeafColumnIndex) ? null : cursor.getInt(isLeafColumnIndex) == 1;
    int codeColumnIndex = cursor.getColumnIndexOrThrow("code");
    String code = cursor.isNull(codeColumnIndex) ? null : cursor.getString(codeColumnIndex);
    int changeStatusColumnIndex = cursor.getColumnIndexOrThrow("change_status");
    String changeStatus = cursor.isNull(changeStatusColumnIndex) ? null : cursor.getString(changeStatusColumnIndex);
    int changeTimeColumnIndex = cursor.getColumnIndexOrThrow("change_time");
    String changeTime = cursor.isNull(changeTimeColumnIndex) ? null : cursor.getString(changeTimeColumnIndex);
    // The arguments must follow the constructor's parameter order. Swapping two String columns
    // here would still compile but would put values into the wrong fields.
    return new AutoValue_LbsEntityInsertionOnlyV2(id, containerId, name, description, nodeType, parentId, order, level, isLeaf, code, changeStatus, changeTime);
  }
}
