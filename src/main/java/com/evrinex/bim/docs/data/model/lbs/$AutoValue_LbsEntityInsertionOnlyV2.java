/*
 * Turns an LBS record into ContentValues for insertion, mapping twelve accessors to snake_case
 * column names.
 */
package com.evrinex.bim.docs.data.model.lbs;

import android.content.ContentValues;

abstract class $AutoValue_LbsEntityInsertionOnlyV2 extends $$AutoValue_LbsEntityInsertionOnlyV2 {

  $AutoValue_LbsEntityInsertionOnlyV2(
      String id,
      String containerId,
      String name,
      String description,
      String nodeType,
      String parentId,
      Integer order,
      Integer level,
      Boolean isLeaf,
      String code,
      String changeStatus,
      String changeTime) {
    super(id, containerId, name, description, nodeType, parentId, order, level, isLeaf, code, changeStatus, changeTime);
  }

  @Override
  public ContentValues toContentValues() {
    // Capacity 12 matches the twelve puts below. A null accessor is stored as a null column value,
    // and order() is written to the ordering column.
    final ContentValues cv = new ContentValues(12);
    cv.put("id", id());
    cv.put("extra_container_id", containerId());
    cv.put("name", name());
    cv.put("description", description());
    cv.put("node_type", nodeType());
    cv.put("parent_id", parentId());
    cv.put("ordering", order());
    cv.put("level", level());
    cv.put("is_leaf", isLeaf());
    cv.put("code", code());
    cv.put("change_status", changeStatus());
    cv.put("change_time", changeTime());
    return cv;
  }
}
