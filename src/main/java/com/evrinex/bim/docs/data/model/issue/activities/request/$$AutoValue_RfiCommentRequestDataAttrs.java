/*
 * Immutable holder for three required strings, body, createdAt and rfiId, with value equality, a
 * string form and a Builder. Every setter and the constructor throw NullPointerException on null,
 * so a Builder can only be short of values that were never set, and build() lists all of those
 * together. createdAt is treated as opaque text in comparison and hashing.
 */
package com.evrinex.bim.docs.data.model.issue.activities.request;

abstract class $$AutoValue_RfiCommentRequestDataAttrs extends RfiCommentRequestDataAttrs {

  private final String body;
  private final String createdAt;
  private final String rfiId;

  $$AutoValue_RfiCommentRequestDataAttrs(
      String body,
      String createdAt,
      String rfiId) {
    // Only the first null in field order is reported: body, then createdAt, then rfiId.
    if (body == null) {
      throw new NullPointerException("Null body");
    }
    this.body = body;
    if (createdAt == null) {
      throw new NullPointerException("Null createdAt");
    }
    this.createdAt = createdAt;
    if (rfiId == null) {
      throw new NullPointerException("Null rfiId");
    }
    this.rfiId = rfiId;
  }

  @Override
  public String body() {
    return body;
  }

  @Override
  public String createdAt() {
    return createdAt;
  }

  @Override
  public String rfiId() {
    return rfiId;
  }

  @Override
  public String toString() {
    // The whole body is embedded, so the string form grows with the comment text.
    return "RfiCommentRequestDataAttrs{"
        + "body=" + body + ", "
        + "createdAt=" + createdAt + ", "
        + "rfiId=" + rfiId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RfiCommentRequestDataAttrs) {
      RfiCommentRequestDataAttrs that = (RfiCommentRequestDataAttrs) o;
      // Plain String.equals on each field: case, whitespace and the exact createdAt text must all
      // match.
      return (this.body.equals(that.body()))
          && (this.createdAt.equals(that.createdAt()))
          && (this.rfiId.equals(that.rfiId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For hashes b, c and r the result is (((1000003 ^ b) * 1000003 ^ c) * 1000003) ^ r, computed
    // in wrapping int arithmetic.
    int h = 1;
    h *= 1000003;
    h ^= body.hashCode();
    h *= 1000003;
    h ^= createdAt.hashCode();
    h *= 1000003;
    h ^= rfiId.hashCode();
    return h;
  }

  @Override
  public RfiCommentRequestDataAttrs.Builder toBuilder() {
    return new Builder(this);
  }

  static class Builder extends RfiCommentRequestDataAttrs.Builder {
    private String body;
    private String createdAt;
    private String rfiId;

    Builder() {
    }

    /**
     * Carries over all three values, so editing a single property needs just one setter call
     * before build().
     */
    private Builder(RfiCommentRequestDataAttrs source) {
      this.body = source.body();
      this.createdAt = source.createdAt();
      this.rfiId = source.rfiId();
    }

    /**
     * Setters return this for chaining and may be called in any order.
     */
    @Override
    public RfiCommentRequestDataAttrs.Builder setRfiId(String rfiId) {
      if (rfiId == null) {
        throw new NullPointerException("Null rfiId");
      }
      this.rfiId = rfiId;
      return this;
    }

    @Override
    public RfiCommentRequestDataAttrs.Builder setBody(String body) {
      if (body == null) {
        throw new NullPointerException("Null body");
      }
      this.body = body;
      return this;
    }

    @Override
    public RfiCommentRequestDataAttrs.Builder setCreatedAt(String createdAt) {
      if (createdAt == null) {
        throw new NullPointerException("Null createdAt");
      }
      this.createdAt = createdAt;
      return this;
    }

    @Override
    public RfiCommentRequestDataAttrs build() {
      // Names accumulate in field order; with only rfiId set the message is "Missing required
      // properties: body createdAt".
      String missing = "";
      if (this.body == null) {
        missing += " body";
      }
      if (this.createdAt == null) {
        missing += " createdAt";
      }
      if (this.rfiId == null) {
        missing += " rfiId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_RfiCommentRequestDataAttrs(
          this.body,
          this.createdAt,
          this.rfiId);
    }
  }

}
