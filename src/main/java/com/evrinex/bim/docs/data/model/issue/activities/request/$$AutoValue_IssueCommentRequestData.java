/*
 * Immutable pair of a type string and an IssueCommentRequestDataAttrs, both required. The
 * constructor and both builder setters throw NullPointerException on null, so build() only ever
 * reports properties whose setter was never called. equals accepts any IssueCommentRequestData and
 * compares the two values through accessors, and hashCode mixes them in the same field order.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

abstract class $$AutoValue_IssueCommentRequestData extends IssueCommentRequestData {

  private final String type;
  private final IssueCommentRequestDataAttrs attributes;

  $$AutoValue_IssueCommentRequestData(
      String type,
      IssueCommentRequestDataAttrs attributes) {
    // Checks run in declaration order, so when both arguments are null the message names type, not
    // attributes.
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
  public IssueCommentRequestDataAttrs attributes() {
    return attributes;
  }

  @Override
  public String toString() {
    return "IssueCommentRequestData{"
        + "type=" + type + ", "
        + "attributes=" + attributes
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof IssueCommentRequestData) {
      IssueCommentRequestData that = (IssueCommentRequestData) o;
      // Both fields are dereferenced without null checks, which holds only because the constructor
      // refused null; type is compared with String.equals, so case matters.
      return (this.type.equals(that.type()))
          && (this.attributes.equals(that.attributes()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field, with int overflow wrapping: ((1
    // * 1000003) ^ typeHash) * 1000003 ^ attributesHash. Because of the multiply between steps,
    // swapping two values between fields usually changes the result.
    int h = 1;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= attributes.hashCode();
    return h;
  }

  @Override
  public IssueCommentRequestData.Builder toBuilder() {
    return new Builder(this);
  }

  static class Builder extends IssueCommentRequestData.Builder {
    private String type;
    private IssueCommentRequestDataAttrs attributes;

    Builder() {
    }

    /**
     * Copies the source's values, so build() succeeds at once and a caller only needs to set what
     * changes.
     */
    private Builder(IssueCommentRequestData source) {
      this.type = source.type();
      this.attributes = source.attributes();
    }

    @Override
    public IssueCommentRequestData.Builder setAttributes(IssueCommentRequestDataAttrs attributes) {
      if (attributes == null) {
        throw new NullPointerException("Null attributes");
      }
      this.attributes = attributes;
      return this;
    }

    /**
     * Setters can be called in any order and again; the last non-null value wins.
     */
    @Override
    public IssueCommentRequestData.Builder setType(String type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }

    @Override
    public IssueCommentRequestData build() {
      // With neither setter called, missing becomes " type attributes" and the exception reads
      // "Missing required properties: type attributes".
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
      return new AutoValue_IssueCommentRequestData(
          this.type,
          this.attributes);
    }
  }

}
