/*
 * A node row of the "lbs" table: an id, an optional container id, an LbsAttributes block and
 * optional relationships. It can be read from JSON, a Cursor or a builder, and written out as
 * ContentValues. The node, database and selection interfaces take level, name, parent and leaf
 * status from the attributes, so tree code never handles LbsAttributes directly. Sorting follows
 * the attributes' ordering value.
 */
package com.evrinex.bim.docs.data.model.lbs;

import android.content.ContentValues;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.evrinex.bim.docs.data.model.NodeEntity;
import com.evrinex.bim.docs.data.model.Selectable;
import com.evrinex.bim.docs.data.model.base.BaseEmptyColumnAdapter;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

@AutoValue
public abstract class LbsEntity implements DbEntity, Parcelable, NodeEntity,
    Comparable<LbsEntity>,
    Selectable {

  public abstract String id();

  @ColumnName("extra_container_id")
  @Nullable
  public abstract String containerId();

  @ColumnName("attributes")
  public abstract LbsAttributes attrs();

  @Nullable
  public abstract LbsRelationships relationships();

  public static LbsEntity create(String id,
      String containerId,
      LbsAttributes attrs,
      LbsRelationships relationships) {
    return new AutoValue_LbsEntity(id, containerId, attrs, relationships);
  }

  public static TypeAdapter<LbsEntity> typeAdapter(Gson gson) {
    return new $AutoValue_LbsEntity.GsonTypeAdapter(gson);
  }

  public static LbsEntity create(Cursor source) {
    return $$$AutoValue_LbsEntity.createFromCursor(source);
  }

  public abstract Builder toBuilder();

  public static Builder builder() {
    return new $$$$AutoValue_LbsEntity.Builder();
  }

  @Override
  public abstract ContentValues toContentValues();

  public static Builder builder(LbsEntity source) {
    return source.toBuilder();
  }

  @Override
  public String getId() {
    return id();
  }

  /**
   * Returns the same table name as LbsEntityInsertionOnlyV2, so both classes write rows of one
   * table.
   */
  @Override
  public String tableName() {
    return "lbs";
  }

  /**
   * A missing level becomes -1, so a null Integer is never unboxed. For example, a null level
   * gives -1 and a level of 2 gives 2.
   */
  @Override
  public int getLevel() {
    final Integer level = attrs().level();
    return level != null ? level : -1;
  }

  @Override
  public String getName() {
    return attrs().name();
  }

  @Override
  public String getParentId() {
    return attrs().parentId();
  }

  /**
   * Passes the Boolean through unchanged, so the result is null when the attribute is absent.
   */
  @Override
  public Boolean isLeaf() {
    return attrs().isLeaf();
  }

  /**
   * resources is not used. The title is just the attribute name and may be null.
   */
  @Override
  public String getDisplayTitle(@Nullable Resources resources) {
    return attrs().name();
  }

  @Override
  public int compareTo(@NonNull LbsEntity other) {
    final Integer ordering = attrs().ordering();
    final Integer otherOrdering = other.attrs().ordering();
    // A null ordering sorts after any non-null one; two nulls count as equal (0). Two non-null
    // values are compared numerically: 2 against 5 gives a negative result.
    if (ordering != null && otherOrdering != null) {
      return ordering.compareTo(otherOrdering);
    }
    if (ordering == null) {
      return otherOrdering == null ? 0 : 1;
    }
    // Reached only when this ordering is non-null and the other is null, so this entity sorts
    // first.
    return -1;
  }

  /**
   * An empty subclass that fixes BaseEmptyColumnAdapter to LbsRelationships; every behaviour comes
   * from the base class.
   */
  public static class LbsRelationshipsEmptyColumnAdapter
      extends BaseEmptyColumnAdapter<LbsRelationships> {

  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder setId(String value);

    public abstract Builder setContainerId(String value);

    public abstract Builder setAttrs(LbsAttributes value);

    public abstract Builder setRelationships(LbsRelationships value);

    public abstract LbsEntity build();
  }
}
