/*
 * Holds a node's descriptive fields, all nullable: name, node type, parent id, level, ordering and
 * leaf flag. An instance can be built from arguments, from a builder, from a database Cursor, or
 * from JSON through the Gson adapter. It can be written back out as ContentValues and passed
 * between Android components as a Parcelable.
 */
package com.evrinex.bim.docs.data.model.lbs;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

@AutoValue
public abstract class LbsAttributes implements Parcelable {

  @Nullable
  public abstract String name();

  /**
   * Stored under "node_type" rather than the accessor name.
   */
  @ColumnName("node_type")
  @Nullable
  public abstract String nodeType();

  @Nullable
  public abstract String parentId();

  @Nullable
  public abstract Integer level();

  @Nullable
  public abstract Integer ordering();

  @Nullable
  public abstract Boolean isLeaf();

  /**
   * Arguments are positional: name, nodeType, parentId, level, ordering, isLeaf. The parameter
   * called order fills the ordering field, and level and order are both Integer, so swapping them
   * still compiles.
   */
  public static LbsAttributes create(String name,
      String nodeType,
      String parentId,
      Integer level,
      Integer order,
      Boolean isLeaf) {
    return new AutoValue_LbsAttributes(name, nodeType, parentId, level, order, isLeaf);
  }

  public static TypeAdapter<LbsAttributes> typeAdapter(Gson gson) {
    return new $AutoValue_LbsAttributes.GsonTypeAdapter(gson);
  }

  public static LbsAttributes create(Cursor source) {
    return $$$AutoValue_LbsAttributes.createFromCursor(source);
  }

  public abstract Builder toBuilder();

  public static Builder builder() {
    return new $$$$AutoValue_LbsAttributes.Builder();
  }

  public abstract ContentValues toContentValues();

  /**
   * Same as source.toBuilder(). Changing the returned builder and calling build gives a new
   * instance and leaves source as it was, since AutoValue values are immutable.
   */
  public static Builder builder(LbsAttributes source) {
    return source.toBuilder();
  }

  /**
   * Each setter returns the builder so calls can be chained, and build assembles the value from
   * whatever was set.
   */
  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder setName(String value);

    public abstract Builder setNodeType(String value);

    public abstract Builder setParentId(String value);

    public abstract Builder setLevel(Integer value);

    public abstract Builder setOrdering(Integer value);

    public abstract Builder setIsLeaf(Boolean value);

    public abstract LbsAttributes build();
  }
}
