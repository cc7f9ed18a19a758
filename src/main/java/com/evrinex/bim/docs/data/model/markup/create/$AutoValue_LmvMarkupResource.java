/*
 * Immutable pair of a required type and an optional data string, each mapped to a column of the
 * same name. equals and hashCode allow data to be null.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import androidx.annotation.Nullable;

import com.gabrielittner.auto.value.cursor.ColumnName;

abstract class $AutoValue_LmvMarkupResource extends LmvMarkupResource {

  private final String type;
  private final @Nullable String data;

  $AutoValue_LmvMarkupResource(
      String type,
      @Nullable String data) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    // Data is stored without a check, so a resource with only a type is allowed.
    this.data = data;
  }

  @ColumnName("type")
  @Override
  public String type() {
    return type;
  }

  @ColumnName("data")
  @Nullable
  @Override
  public String data() {
    return data;
  }

  @Override
  public String toString() {
    return "LmvMarkupResource{"
        + "type=" + type + ", "
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LmvMarkupResource) {
      LmvMarkupResource that = (LmvMarkupResource) o;
      // A null data equals only another null data; a non-null data compares by string content.
      return (this.type.equals(that.type()))
           && ((this.data == null) ? (that.data() == null) : this.data.equals(that.data()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= (data == null) ? 0 : this.data.hashCode();
    return h;
  }

}
