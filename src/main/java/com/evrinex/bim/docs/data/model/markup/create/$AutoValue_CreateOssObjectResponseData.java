/*
 * Immutable record of an id, a type and a nested CreateOssObjectResponseAttributes, all three
 * required. They are null-checked in that order at construction. Equality requires all three to
 * match, with attributes compared by its own content-based equals. The hash mixes the fields in
 * the same order.
 */
package com.evrinex.bim.docs.data.model.markup.create;

abstract class $AutoValue_CreateOssObjectResponseData extends CreateOssObjectResponseData {

  private final String id;
  private final String type;
  private final CreateOssObjectResponseAttributes attributes;

  $AutoValue_CreateOssObjectResponseData(
      String id,
      String type,
      CreateOssObjectResponseAttributes attributes) {
    // The order of checks decides the message: with id and type both null, only "Null id" is
    // reported.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (attributes == null) {
      throw new NullPointerException("Null attributes");
    }
    this.attributes = attributes;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public CreateOssObjectResponseAttributes attributes() {
    return attributes;
  }

  @Override
  public String toString() {
    return "CreateOssObjectResponseData{"
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "attributes=" + attributes
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateOssObjectResponseData) {
      CreateOssObjectResponseData that = (CreateOssObjectResponseData) o;
      // && short-circuits, so the nested attributes comparison runs only after both id and type
      // match.
      return (this.id.equals(that.id()))
           && (this.type.equals(that.type()))
           && (this.attributes.equals(that.attributes()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.attributes.hashCode();
    return h;
  }

}
