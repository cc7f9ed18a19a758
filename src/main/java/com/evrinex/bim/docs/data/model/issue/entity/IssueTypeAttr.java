/*
 * Shared base for issue type and sub-type records. It fixes the JSON keys of id, title, isActive
 * and orderIndex, and uses id both as the value of the "id" primary key column and as the
 * Selectable id. Subclasses supply the table name, their own fields and a builder through
 * BaseBuilder.
 */
package com.evrinex.bim.docs.data.model.issue.entity;

import android.content.ContentValues;
import android.content.res.Resources;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.Selectable;
import com.evrinex.bim.docs.data.model.UpdatableDbEntity;

abstract public class IssueTypeAttr implements UpdatableDbEntity, Parcelable, Selectable {

  @Override
  public String primaryKeyColumnName() {
    return "id";
  }

  @Override
  public String primaryKeyValue() {
    return id();
  }

  @com.google.gson.annotations.SerializedName("id")
  abstract public String id();

  @com.google.gson.annotations.SerializedName("title")
  abstract public String title();

  @com.google.gson.annotations.SerializedName("isActive")
  abstract public boolean isActive();

  @com.google.gson.annotations.SerializedName("orderIndex")
  abstract public int orderIndex();

  @Override
  public String getId() {
    return id();
  }

  /**
   * The resources argument is ignored and the stored title is returned as-is, so a null resources
   * value is fine.
   */
  @Override
  public String getDisplayTitle(@Nullable Resources resources) {
    return title();
  }

  /**
   * The type parameter lets each shared setter return the subclass builder, so a chain keeps
   * access to subclass setters and the subclass build.
   */
  public abstract static class BaseBuilder<T extends BaseBuilder> {

    abstract public T setId(final String val);

    abstract public T setTitle(final String val);

    abstract public T setIsActive(final boolean val);

    abstract public T setOrderIndex(final int val);

    abstract public IssueTypeAttr build();
  }

  abstract public BaseBuilder toBuilder();

  @SuppressWarnings("unchecked")
  @Override
  public abstract ContentValues toContentValues();
}
