/*
 * Holds an immutable set of six strings for a comment record, with equals, hashCode and toString
 * based on the values, and a Builder for new instances or edited copies. The constructor and the
 * builder's setters reject null for createdAt, createdBy, body and rfiId, while syncedAt and
 * updatedAt may be null. A Builder starts empty, or through toBuilder as a copy of an instance;
 * build checks the four required fields and then passes all six values to the
 * AutoValue_RfiCommentAttributes constructor.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import androidx.annotation.Nullable;

abstract class $$$$$AutoValue_RfiCommentAttributes extends RfiCommentAttributes {

  private final String createdAt;
  private final @Nullable String syncedAt;
  private final @Nullable String updatedAt;
  private final String createdBy;
  private final String body;
  private final String rfiId;

  $$$$$AutoValue_RfiCommentAttributes(
      String createdAt,
      @Nullable String syncedAt,
      @Nullable String updatedAt,
      String createdBy,
      String body,
      String rfiId) {
    // Required fields are checked here, so equals and hashCode can call methods on them without
    // null guards; a null throws NullPointerException naming the field.
    if (createdAt == null) {
      throw new NullPointerException("Null createdAt");
    }
    this.createdAt = createdAt;
    // syncedAt and updatedAt are stored as given, null included.
    this.syncedAt = syncedAt;
    this.updatedAt = updatedAt;
    if (createdBy == null) {
      throw new NullPointerException("Null createdBy");
    }
    this.createdBy = createdBy;
    if (body == null) {
      throw new NullPointerException("Null body");
    }
    this.body = body;
    if (rfiId == null) {
      throw new NullPointerException("Null rfiId");
    }
    this.rfiId = rfiId;
  }

  @Override
  public String createdAt() {
    return createdAt;
  }

  @Nullable
  @Override
  public String syncedAt() {
    return syncedAt;
  }

  @Nullable
  @Override
  public String updatedAt() {
    return updatedAt;
  }

  @Override
  public String createdBy() {
    return createdBy;
  }

  @Override
  public String body() {
    return body;
  }

  @Override
  public String rfiId() {
    return rfiId;
  }

  @Override
  public String toString() {
    return "RfiCommentAttributes{"
        + "createdAt=" + createdAt + ", "
        + "syncedAt=" + syncedAt + ", "
        + "updatedAt=" + updatedAt + ", "
        + "createdBy=" + createdBy + ", "
        + "body=" + body + ", "
        + "rfiId=" + rfiId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any RfiCommentAttributes can compare equal, not only this class, because the other side is
    // read through its accessors.
    if (o instanceof RfiCommentAttributes) {
      RfiCommentAttributes that = (RfiCommentAttributes) o;
      // Required fields compare with a plain equals call. The two nullable ones match only when
      // both are null or the strings are equal.
      return (this.createdAt.equals(that.createdAt()))
          && ((this.syncedAt == null) ? (that.syncedAt() == null) : this.syncedAt.equals(that.syncedAt()))
          && ((this.updatedAt == null) ? (that.updatedAt() == null) : this.updatedAt.equals(that.updatedAt()))
          && (this.createdBy.equals(that.createdBy()))
          && (this.body.equals(that.body()))
          && (this.rfiId.equals(that.rfiId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying the running value by 1000003 and XOR-ing in the
    // field's hash, with int overflow wrapping. For example, the first step gives 1 * 1000003 =
    // 1000003, which is then XOR-ed with createdAt's hash. A null field contributes 0, and
    // reordering the steps changes the hash but not which objects are equal.
    int h = 1;
    h *= 1000003;
    h ^= createdAt.hashCode();
    h *= 1000003;
    h ^= (syncedAt == null) ? 0 : syncedAt.hashCode();
    h *= 1000003;
    h ^= (updatedAt == null) ? 0 : updatedAt.hashCode();
    h *= 1000003;
    h ^= createdBy.hashCode();
    h *= 1000003;
    h ^= body.hashCode();
    h *= 1000003;
    h ^= rfiId.hashCode();
    return h;
  }

  /**
   * Returns a new builder filled from this instance; changes made through it leave this object
   * untouched and produce a new one on build.
   */
  @Override
  public RfiCommentAttributes.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Mutable counterpart whose fields start null. The required setters reject null at once, and the
   * full check waits for build.
   */
  static class Builder extends RfiCommentAttributes.Builder {
    private String createdAt;
    private String syncedAt;
    private String updatedAt;
    private String createdBy;
    private String body;
    private String rfiId;

    Builder() {
    }

    /**
     * Copies through the accessors, so any RfiCommentAttributes can seed a builder.
     */
    private Builder(RfiCommentAttributes source) {
      this.createdAt = source.createdAt();
      this.syncedAt = source.syncedAt();
      this.updatedAt = source.updatedAt();
      this.createdBy = source.createdBy();
      this.body = source.body();
      this.rfiId = source.rfiId();
    }

    @Override
    public RfiCommentAttributes.Builder setRfiId(String rfiId) {
      if (rfiId == null) {
        throw new NullPointerException("Null rfiId");
      }
      this.rfiId = rfiId;
      return this;
    }

    @Override
    public RfiCommentAttributes.Builder setBody(String body) {
      if (body == null) {
        throw new NullPointerException("Null body");
      }
      this.body = body;
      return this;
    }

    /**
     * Accepts null, which clears a value copied in by toBuilder.
     */
    @Override
    public RfiCommentAttributes.Builder setUpdatedAt(@Nullable String updatedAt) {
      this.updatedAt = updatedAt;
      return this;
    }

    @Override
    public RfiCommentAttributes.Builder setCreatedAt(String createdAt) {
      if (createdAt == null) {
        throw new NullPointerException("Null createdAt");
      }
      this.createdAt = createdAt;
      return this;
    }

    @Override
    public RfiCommentAttributes.Builder setCreatedBy(String createdBy) {
      if (createdBy == null) {
        throw new NullPointerException("Null createdBy");
      }
      this.createdBy = createdBy;
      return this;
    }

    @Override
    public RfiCommentAttributes.Builder setSyncedAt(@Nullable String syncedAt) {
      this.syncedAt = syncedAt;
      return this;
    }

    @Override
    public RfiCommentAttributes build() {
      // The names of all unset required fields are collected first, so one exception reports them
      // all. For example, with createdBy and rfiId unset the message is "Missing required
      // properties: createdBy rfiId".
      String missing = "";
      if (this.createdAt == null) {
        missing += " createdAt";
      }
      if (this.createdBy == null) {
        missing += " createdBy";
      }
      if (this.body == null) {
        missing += " body";
      }
      if (this.rfiId == null) {
        missing += " rfiId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The constructor repeats the null checks, which always pass at this point.
      return new AutoValue_RfiCommentAttributes(
          this.createdAt,
          this.syncedAt,
          this.updatedAt,
          this.createdBy,
          this.body,
          this.rfiId);
    }
  }

}
