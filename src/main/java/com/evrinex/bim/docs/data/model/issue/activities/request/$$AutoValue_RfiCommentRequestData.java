/*
 * Immutable pair of a type string and an RfiCommentRequestDataAttrs, both required. Nulls are
 * refused when set, both in the constructor and in each builder setter, so build() reports only
 * properties that were never set. equals compares both values through the accessors of any
 * RfiCommentRequestData, and hashCode mixes them in declaration order.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

abstract class $$AutoValue_RfiCommentRequestData extends RfiCommentRequestData {

  private final String type;
  private final RfiCommentRequestDataAttrs attributes;

  $$AutoValue_RfiCommentRequestData(
      String type,
      RfiCommentRequestDataAttrs attributes) {
    // The type check runs first, so with two null arguments the exception names type.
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
  public RfiCommentRequestDataAttrs attributes() {
    return attributes;
  }

  @Override
  public String toString() {
    return "RfiCommentRequestData{"
        + "type=" + type + ", "
        + "attributes=" + attributes
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RfiCommentRequestData) {
      RfiCommentRequestData that = (RfiCommentRequestData) o;
      // Both comparisons short-circuit: when types differ, the attributes' equals is never called.
      return (this.type.equals(that.type()))
          && (this.attributes.equals(that.attributes()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // ((1 * 1000003) ^ typeHash) * 1000003 ^ attributesHash, with int overflow simply wrapping;
    // the multiply between fields keeps the order of values significant.
    int h = 1;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= attributes.hashCode();
    return h;
  }

  @Override
  public RfiCommentRequestData.Builder toBuilder() {
    return new Builder(this);
  }

  static class Builder extends RfiCommentRequestData.Builder {
    private String type;
    private RfiCommentRequestDataAttrs attributes;

    Builder() {
    }

    /**
     * Copying the source lets build() succeed immediately, so callers set only what should change.
     */
    private Builder(RfiCommentRequestData source) {
      this.type = source.type();
      this.attributes = source.attributes();
    }

    @Override
    public RfiCommentRequestData.Builder setAttributes(RfiCommentRequestDataAttrs attributes) {
      if (attributes == null) {
        throw new NullPointerException("Null attributes");
      }
      this.attributes = attributes;
      return this;
    }

    /**
     * A repeated call replaces the earlier value.
     */
    @Override
    public RfiCommentRequestData.Builder setType(String type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }

    @Override
    public RfiCommentRequestData build() {
      // With both unset, the message becomes "Missing required properties: type attributes",
      // listing type first.
      String missing = "";
      if (this.type == null) {
        missing += " type";
      }
      if (this.attributes == null) {
        missing += " attributes";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_RfiCommentRequestData(
          this.type,
          this.attributes);
    }
  }

}
