/*
 * Value type for one side-loaded record from an "included" array. It has a required id, a required
 * raw type string mapped as "type", an optional attributes JsonObject, and optional relationships.
 * Attributes stay as a Gson JsonObject, so callers interpret them per type. Equality and hashing
 * cover all four fields in declaration order, null-guarding only the two optional ones.
 */
package com.evrinex.bim.docs.data.model.dailylog.response;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;

import com.gabrielittner.auto.value.cursor.ColumnName;

abstract class $AutoValue_IncludedItem extends IncludedItem {

  private final String id;
  /**
   * Kept as the raw string, so any type value is accepted here; interpreting it is left to
   * callers.
   */
  private final String typeRaw;
  @Nullable
  private final JsonObject attributes;
  @Nullable
  private final DailyLogIncludedItemRelationships relationships;

  $AutoValue_IncludedItem(
      String id,
      String typeRaw,
      @Nullable JsonObject attributes,
      @Nullable DailyLogIncludedItemRelationships relationships) {
    // A record missing either id or typeRaw fails construction with a NullPointerException naming
    // the field.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (typeRaw == null) {
      throw new NullPointerException("Null typeRaw");
    }
    this.typeRaw = typeRaw;
    this.attributes = attributes;
    this.relationships = relationships;
  }

  @Override
  public String id() {
    return id;
  }

  @ColumnName("type")
  @Override
  public String typeRaw() {
    return typeRaw;
  }

  @Nullable
  @Override
  public JsonObject attributes() {
    return attributes;
  }

  @Nullable
  @Override
  public DailyLogIncludedItemRelationships relationships() {
    return relationships;
  }

  @Override
  public String toString() {
    return "IncludedItem{"
        + "id=" + id + ", "
        + "typeRaw=" + typeRaw + ", "
        + "attributes=" + attributes + ", "
        + "relationships=" + relationships
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof IncludedItem) {
      IncludedItem that = (IncludedItem) o;
      // JsonObject compares its members, so two items parsed separately with the same attribute
      // content are equal.
      return (this.id.equals(that.id()))
           && (this.typeRaw.equals(that.typeRaw()))
           && (this.attributes == null ? that.attributes() == null : this.attributes.equals(that.attributes()))
           && (this.relationships == null ? that.relationships() == null : this.relationships.equals(that.relationships()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.typeRaw.hashCode();
    h *= 1000003;
    h ^= (attributes == null) ? 0 : this.attributes.hashCode();
    h *= 1000003;
    h ^= (relationships == null) ? 0 : this.relationships.hashCode();
    return h;
  }

}
