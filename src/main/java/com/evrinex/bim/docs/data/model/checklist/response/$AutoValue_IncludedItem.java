/*
 * Immutable value for one included resource: required id and typeRaw strings, an optional raw JSON
 * attributes object and optional ChecklistRelationships. equals, hashCode and toString cover all
 * four fields, and typeRaw maps to the "type" column through @ColumnName.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import androidx.annotation.Nullable;

import com.gabrielittner.auto.value.cursor.ColumnName;

abstract class $AutoValue_IncludedItem extends IncludedItem {

  private final String id;

  private final String typeRaw;

  /**
   * attributes stays an untyped Gson JsonObject, so its contents are not turned into a model here.
   * equals compares the JSON trees.
   */
  private final @Nullable com.google.gson.JsonObject attributes;

  private final @Nullable ChecklistRelationships relationships;

  $AutoValue_IncludedItem(
      String id,
      String typeRaw,
      @Nullable com.google.gson.JsonObject attributes,
      @Nullable ChecklistRelationships relationships) {
    // id is checked before typeRaw, so when both are null the exception message names id. The
    // exception is thrown before any field is assigned.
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

  @Nullable
  @Override
  public com.google.gson.JsonObject attributes() {
    return attributes;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof IncludedItem) {
      IncludedItem that = (IncludedItem) o;
      // The two required fields are compared directly. The two nullable ones use a
      // null-matches-only-null check.
      return (this.id.equals(that.id()))
           && (this.typeRaw.equals(that.typeRaw()))
           && (this.attributes == null ? that.attributes() == null : this.attributes.equals(that.attributes()))
           && (this.relationships == null ? that.relationships() == null : this.relationships.equals(that.relationships()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Field order matters here. Each earlier term is multiplied by 1000003 again before the next
    // XOR, so swapping the id and typeRaw values generally changes the hash.
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.typeRaw.hashCode();
    h *= 1000003;
    h ^= (attributes == null) ? 0 : this.attributes.hashCode();
    h *= 1000003;
    h ^= (relationships == null) ? 0 : this.relationships.hashCode();
    return h;
  }

  @Override
  public String id() {
    return id;
  }

  @Nullable
  @Override
  public ChecklistRelationships relationships() {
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

  @ColumnName("type")
  @Override
  public String typeRaw() {
    return typeRaw;
  }

}
