/*
 * Declares the accessors and Builder contract for an immutable, Parcelable record of a part's id,
 * name and optional properties text. Instances are created through builder() and ordered by
 * ascending id.
 */
package com.evrinex.bim.docs.data.model.viewer.parts;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ModelPartPropsEntity implements
    Comparable<ModelPartPropsEntity>,
    Parcelable {

  public static ModelPartPropsEntity.Builder builder() {
    return new $AutoValue_ModelPartPropsEntity.Builder();
  }

  public abstract Integer id();

  public abstract String partName();

  @Nullable
  public abstract String properties();

  public static abstract class Builder {

    public abstract ModelPartPropsEntity.Builder setId(Integer id);

    public abstract ModelPartPropsEntity.Builder setPartName(String partName);

    public abstract ModelPartPropsEntity.Builder setProperties(String properties);

    public abstract ModelPartPropsEntity build();
  }

  @Override
  public int compareTo(@NonNull ModelPartPropsEntity entity) {
    // Order is numeric by id, and equal ids compare as 0 regardless of partName or properties.
    return this.id().compareTo(entity.id());
  }
}
