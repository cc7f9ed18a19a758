/*
 * Pairs a type string with the request attributes as an immutable value, and both are required.
 * equals, hashCode and toString are built from these two fields only, in the same way as the
 * attributes value.
 */
package com.evrinex.bim.docs.data.model.markup.create.old;

abstract class $AutoValue_CreateMarkupRequestDataOld extends CreateMarkupRequestDataOld {

  private final String type;
  private final CreateMarkupRequestAttributesOld attributes;

  /**
   * type is checked before attributes, so if both are null the message is "Null type".
   */
  $AutoValue_CreateMarkupRequestDataOld(
      String type,
      CreateMarkupRequestAttributesOld attributes) {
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
  public CreateMarkupRequestAttributesOld attributes() {
    return attributes;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateMarkupRequestDataOld) {
      CreateMarkupRequestDataOld that = (CreateMarkupRequestDataOld) o;
      return (this.type.equals(that.type()))
           && (this.attributes.equals(that.attributes()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash uses the same multiply-and-XOR scheme: 1 * 1000003 ^ type hash, then * 1000003 ^
    // attributes hash, with wraparound.
    int h = 1;
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.attributes.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "CreateMarkupRequestDataOld{"
         + "type=" + type + ", "
         + "attributes=" + attributes
        + "}";
  }

  @Override
  public String type() {
    return type;
  }

}
