/*
 * Immutable pairing of a type string with a CreateMarkupRequestAttributes. Both are required and
 * null-checked on construction. Equality and hashing cover both fields, and attributes is compared
 * through its own content-based equals.
 */
package com.evrinex.bim.docs.data.model.markup.create;

abstract class $AutoValue_CreateMarkupRequestData extends CreateMarkupRequestData {

  private final String type;
  private final CreateMarkupRequestAttributes attributes;

  $AutoValue_CreateMarkupRequestData(
      String type,
      CreateMarkupRequestAttributes attributes) {
    // Type is checked before attributes, so when both are null the exception names type.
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
  public String type() {
    return type;
  }

  @Override
  public CreateMarkupRequestAttributes attributes() {
    return attributes;
  }

  @Override
  public String toString() {
    return "CreateMarkupRequestData{"
        + "type=" + type + ", "
        + "attributes=" + attributes
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateMarkupRequestData) {
      CreateMarkupRequestData that = (CreateMarkupRequestData) o;
      // Attributes is only compared once the type strings match, because && short-circuits.
      return (this.type.equals(that.type()))
           && (this.attributes.equals(that.attributes()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes type and then attributes with the multiplier 1000003; attributes contributes its own
    // content-based hash.
    int h = 1;
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.attributes.hashCode();
    return h;
  }

}
