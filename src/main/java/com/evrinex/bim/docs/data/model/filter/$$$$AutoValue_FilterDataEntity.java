/*
 * Stores the four filter columns and gives them value semantics: listTypeId and typeId are
 * required, while value and urn may be null. The constructor throws NullPointerException naming
 * the first missing required field, so equals and hashCode dereference those two directly but
 * guard the nullable pair. Each accessor carries the database column name it maps to.
 */
package com.evrinex.bim.docs.data.model.filter;

import androidx.annotation.Nullable;

import com.gabrielittner.auto.value.cursor.ColumnName;

abstract class $$$$AutoValue_FilterDataEntity extends FilterDataEntity {

  private final String listTypeId;
  private final String typeId;
  @Nullable
  private final String value;
  @Nullable
  private final String urn;

  $$$$AutoValue_FilterDataEntity(
      String listTypeId,
      String typeId,
      @Nullable String value,
      @Nullable String urn) {
    if (listTypeId == null) {
      throw new NullPointerException("Null listTypeId");
    }
    this.listTypeId = listTypeId;
    if (typeId == null) {
      throw new NullPointerException("Null typeId");
    }
    this.typeId = typeId;
    this.value = value;
    this.urn = urn;
  }

  @ColumnName("filter_list_type_id")
  @Override
  public String listTypeId() {
    return listTypeId;
  }

  @ColumnName("filter_type_id")
  @Override
  public String typeId() {
    return typeId;
  }

  @ColumnName("filter_type_value")
  @Nullable
  @Override
  public String value() {
    return value;
  }

  @ColumnName("urn")
  @Nullable
  @Override
  public String urn() {
    return urn;
  }

  @Override
  public String toString() {
    return "FilterDataEntity{"
         + "listTypeId=" + listTypeId + ", "
         + "typeId=" + typeId + ", "
         + "value=" + value + ", "
         + "urn=" + urn
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The nullable pair is compared null-aware: two entities whose value is null match each other,
    // while null against any string does not.
    if (o instanceof FilterDataEntity) {
      FilterDataEntity that = (FilterDataEntity) o;
      return this.listTypeId.equals(that.listTypeId())
          && this.typeId.equals(that.typeId())
          && (this.value == null ? that.value() == null : this.value.equals(that.value()))
          && (this.urn == null ? that.urn() == null : this.urn.equals(that.urn()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A null value or urn contributes 0 instead of a hash. Each step multiplies by 1000003 before
    // XORing in the next field, so field order changes the result.
    int h = 1;
    h *= 1000003;
    h ^= this.listTypeId.hashCode();
    h *= 1000003;
    h ^= this.typeId.hashCode();
    h *= 1000003;
    h ^= (value == null) ? 0 : this.value.hashCode();
    h *= 1000003;
    h ^= (urn == null) ? 0 : this.urn.hashCode();
    return h;
  }

}
