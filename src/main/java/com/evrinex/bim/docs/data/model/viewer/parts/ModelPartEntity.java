/*
 * Declares the part entity's accessors and Builder contract, and adapts it to NodeEntity so parts
 * can act as tree nodes. Integer ids become strings through AppUtils2, and the part name doubles
 * as node name and display title. A part is a leaf when its childIds text is null or empty
 * according to AppUtils2. Parts sort by ascending integer id.
 */
package com.evrinex.bim.docs.data.model.viewer.parts;

import android.content.res.Resources;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.NodeEntity;

import app.util.AppUtils2;

public abstract class ModelPartEntity implements
    Comparable<ModelPartEntity>,
    Parcelable,
    NodeEntity {

  /**
   * Each Builder comes from $AutoValue_ModelPartEntity, whose build() enforces the required
   * fields.
   */
  public static ModelPartEntity.Builder builder() {
    return new $AutoValue_ModelPartEntity.Builder();
  }

  public abstract Integer id();

  public abstract String partName();

  @Nullable
  public abstract Integer parentId();

  /**
   * Child ids are kept as a single string, and this class reads only its emptiness, through
   * isLeaf().
   */
  public abstract String childIds();

  public abstract Integer level();

  public static abstract class Builder {

    public abstract ModelPartEntity.Builder setId(Integer id);

    public abstract ModelPartEntity.Builder setPartName(String partName);

    public abstract ModelPartEntity.Builder setParentId(Integer parentId);

    public abstract ModelPartEntity.Builder setChildIds(String childIds);

    public abstract ModelPartEntity.Builder setLevel(Integer level);

    public abstract ModelPartEntity build();
  }

  public abstract ModelPartEntity.Builder toBuilder();

  @Override
  public int compareTo(@NonNull ModelPartEntity entity) {
    // Integer.compareTo gives numeric order, so id 9 sorts before id 10. Equal ids compare as 0
    // even when other fields differ.
    return this.id().compareTo(entity.id());
  }

  /** Functions for {@link NodeEntity}. */
  @Override
  public String getId() {
    return AppUtils2.integerToString(id());
  }

  @Override
  public String getParentId() {
    return AppUtils2.integerToString(parentId());
  }

  @Override
  public String getName() {
    return partName();
  }

  @Override
  public int getLevel() {
    // Unboxing is possible because construction rejects a null level.
    return level();
  }

  @Override
  public Boolean isLeaf() {
    return AppUtils2.isNullOrEmpty(childIds());
  }

  @Override
  public String getDisplayTitle(@Nullable Resources resources) {
    return partName();
  }
}
