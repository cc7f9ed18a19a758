/*
 * Turns LbsAttributes into ContentValues for a database write, using the same six column names
 * that createFromCursor reads. A value written this way can be read back as an equal
 * LbsAttributes.
 */
package com.evrinex.bim.docs.data.model.lbs;

import android.content.ContentValues;

import androidx.annotation.Nullable;

abstract class $$AutoValue_LbsAttributes extends $$$AutoValue_LbsAttributes {

  $$AutoValue_LbsAttributes(
      @Nullable String name,
      @Nullable String nodeType,
      @Nullable String parentId,
      @Nullable Integer ordering,
      @Nullable Integer level,
      @Nullable Boolean isLeaf) {
    super(name, nodeType, parentId, ordering, level, isLeaf);
  }

  @Override
  public ContentValues toContentValues() {
    // Initial capacity 6 matches the six columns put below.
    ContentValues values = new ContentValues(6);
    values.put("name", name());
    values.put("node_type", nodeType());
    values.put("parent_id", parentId());
    values.put("ordering", ordering());
    values.put("level", level());
    // A null isLeaf is stored as a null entry, which createFromCursor reads back as null rather
    // than false.
    values.put("is_leaf", isLeaf());
    return values;
  }
}
