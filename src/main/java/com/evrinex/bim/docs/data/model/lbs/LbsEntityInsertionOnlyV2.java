/*
 * A flat record for the "lbs" table that carries every node field directly instead of in a nested
 * attributes object. It holds the id, container, name, description, type, parent, level, order,
 * leaf flag, code, change time and change status. Instances are the results of the V2 list
 * response and can also come from a Cursor or a builder; they become ContentValues for insertion.
 * Unlike LbsEntity, it is not Parcelable and has no ordering or tree methods.
 */
package com.evrinex.bim.docs.data.model.lbs;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

@AutoValue
public abstract class LbsEntityInsertionOnlyV2 implements DbEntity {

  public abstract String id();

  @ColumnName("extra_container_id")
  @Nullable
  public abstract String containerId();

  @Nullable
  public abstract String name();

  @Nullable
  public abstract String description();

  /**
   * Its column name is "type", while LbsAttributes stores the same value under node_type, so the
   * two classes do not share the name of this field.
   */
  @ColumnName("type")
  @Nullable
  public abstract String nodeType();

  @ColumnName("parentId")
  @Nullable
  public abstract String parentId();

  @Nullable
  public abstract Integer level();

  /**
   * Stored as "order", while LbsAttributes calls the same value ordering.
   */
  @ColumnName("order")
  @Nullable
  public abstract Integer order();

  @Nullable
  public abstract Boolean isLeaf();

  @Nullable
  public abstract String code();

  @ColumnName("changeTime")
  @Nullable
  public abstract String changeTime();

  @ColumnName("changeStatus")
  @Nullable
  public abstract String changeStatus();

  /**
   * Arguments are positional. Several neighbouring parameters share a type, such as level and
   * order, or name, description and nodeType, so a swapped pair still compiles.
   */
  public static LbsEntityInsertionOnlyV2 create(String id,
      String containerId,
      String name,
      String description,
      String nodeType,
      String parentId,
      Integer level,
      Integer order,
      Boolean isLeaf,
      String code,
      String changeTime,
      String changeStatus) {
    return new AutoValue_LbsEntityInsertionOnlyV2(id, containerId, name, description,
        nodeType, parentId, level, order, isLeaf, code, changeTime, changeStatus);
  }

  public static TypeAdapter<LbsEntityInsertionOnlyV2> typeAdapter(Gson gson) {
    return new AutoValue_LbsEntityInsertionOnlyV2.GsonTypeAdapter(gson);
  }

  public static LbsEntityInsertionOnlyV2 create(Cursor source) {
    return $$AutoValue_LbsEntityInsertionOnlyV2.createFromCursor(source);
  }

  /**
   * Returns the same "lbs" table as LbsEntity.
   */
  @Override
  public String tableName() {
    return "lbs";
  }

  public abstract Builder toBuilder();

  @Override
  public abstract ContentValues toContentValues();

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder setId(String value);

    public abstract Builder setContainerId(String value);

    public abstract Builder setName(String value);

    public abstract Builder setDescription(String value);

    public abstract Builder setNodeType(String value);

    public abstract Builder setParentId(String value);

    public abstract Builder setLevel(Integer value);

    public abstract Builder setOrder(Integer value);

    public abstract Builder setIsLeaf(Boolean value);

    public abstract Builder setCode(String value);

    public abstract Builder setChangeTime(String value);

    public abstract Builder setChangeStatus(String value);

    public abstract LbsEntityInsertionOnlyV2 build();
  }
}
