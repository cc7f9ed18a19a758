/*
 * Immutable holder for the three parts of an update request body: the resource type, the id and
 * the attributes. All three are required, so each constructed instance has non-null values, and
 * toString, equals and hashCode rely on that by using them without null checks.
 */
package com.evrinex.bim.docs.data.model.markup.update;

abstract class $AutoValue_UpdateMarkupRequestData extends UpdateMarkupRequestData {

  private final String type;
  private final String id;
  private final UpdateMarkupRequestAttributes attributes;

  $AutoValue_UpdateMarkupRequestData(
      String type,
      String id,
      UpdateMarkupRequestAttributes attributes) {
    // Arguments are checked in declaration order, so when several are null the exception names the
    // first, for example "Null type" before "Null id".
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (attributes == null) {
      throw new NullPointerException("Null attributes");
    }
    this.attributes = attributes;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public UpdateMarkupRequestAttributes attributes() {
    return attributes;
  }

  @Override
  public String toString() {
    return "UpdateMarkupRequestData{"
        + "type=" + type + ", "
        + "id=" + id + ", "
        + "attributes=" + attributes
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any UpdateMarkupRequestData through its accessors; attribute equality
    // delegates to UpdateMarkupRequestAttributes.equals.
    if (o instanceof UpdateMarkupRequestData) {
      UpdateMarkupRequestData that = (UpdateMarkupRequestData) o;
      return (this.type.equals(that.type()))
          && (this.id.equals(that.id()))
          && (this.attributes.equals(that.attributes()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.type.hashCode();
    h$ *= 1000003;
    h$ ^= this.id.hashCode();
    h$ *= 1000003;
    h$ ^= this.attributes.hashCode();
    return h$;
  }

}
