/*
 * Holds a comment's attributes: creation time, optional sync and update times, author, text and
 * the issue it belongs to. It gives them value semantics through field-by-field equals and
 * hashCode and a toString. Four fields are required: createdAt, createdBy, body and issueId. They
 * are rejected as null both in the constructor and in the Builder setters. syncedAt and updatedAt
 * may stay null. The Builder starts empty or from a copy of existing attributes, and build lists
 * every required field still unset before creating the concrete instance. The times and author are
 * kept as plain strings, with no parsing or format checks here.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import androidx.annotation.Nullable;

abstract class $$$$$AutoValue_IssueCommentAttributes extends IssueCommentAttributes {

  private final String createdAt;
  private final @Nullable String syncedAt;
  private final @Nullable String updatedAt;
  private final String createdBy;
  private final String body;
  private final String issueId;

  $$$$$AutoValue_IssueCommentAttributes(
      String createdAt,
      @Nullable String syncedAt,
      @Nullable String updatedAt,
      String createdBy,
      String body,
      String issueId) {
    // The four required fields are checked one at a time, in declaration order, so the first null
    // found decides which field the exception names.
    if (createdAt == null) {
      throw new NullPointerException("Null createdAt");
    }
    this.createdAt = createdAt;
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
    if (issueId == null) {
      throw new NullPointerException("Null issueId");
    }
    this.issueId = issueId;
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
  public String issueId() {
    return issueId;
  }

  @Override
  public String toString() {
    return "IssueCommentAttributes{"
        + "createdAt=" + createdAt + ", "
        + "syncedAt=" + syncedAt + ", "
        + "updatedAt=" + updatedAt + ", "
        + "createdBy=" + createdBy + ", "
        + "body=" + body + ", "
        + "issueId=" + issueId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof IssueCommentAttributes) {
      IssueCommentAttributes that = (IssueCommentAttributes) o;
      // Required fields are compared directly because they cannot be null. The two time fields
      // match when both are null or both are equal strings. Any IssueCommentAttributes with the
      // same values is equal, whatever its class.
      return (this.createdAt.equals(that.createdAt()))
          && ((this.syncedAt == null) ? (that.syncedAt() == null) : this.syncedAt.equals(that.syncedAt()))
          && ((this.updatedAt == null) ? (that.updatedAt() == null) : this.updatedAt.equals(that.updatedAt()))
          && (this.createdBy.equals(that.createdBy()))
          && (this.body.equals(that.body()))
          && (this.issueId.equals(that.issueId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply by 1000003 and XOR in each field, in declaration order, with int overflow wrapping;
    // a null time adds 0. It covers the same six fields as equals, so equal attributes share a
    // hash.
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
    h ^= issueId.hashCode();
    return h;
  }

  @Override
  public IssueCommentAttributes.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Fields start null; the setters for required fields refuse null at once, while build catches
   * required fields that were never set.
   */
  static class Builder extends IssueCommentAttributes.Builder {
    private String createdAt;
    private String syncedAt;
    private String updatedAt;
    private String createdBy;
    private String body;
    private String issueId;

    Builder() {
    }

    /**
     * Used by toBuilder: all six values are copied, so changing the copy leaves the source
     * attributes as they were.
     */
    private Builder(IssueCommentAttributes source) {
      this.createdAt = source.createdAt();
      this.syncedAt = source.syncedAt();
      this.updatedAt = source.updatedAt();
      this.createdBy = source.createdBy();
      this.body = source.body();
      this.issueId = source.issueId();
    }

    @Override
    public IssueCommentAttributes.Builder setIssueId(String issueId) {
      if (issueId == null) {
        throw new NullPointerException("Null issueId");
      }
      this.issueId = issueId;
      return this;
    }

    @Override
    public IssueCommentAttributes.Builder setBody(String body) {
      if (body == null) {
        throw new NullPointerException("Null body");
      }
      this.body = body;
      return this;
    }

    @Override
    public IssueCommentAttributes.Builder setUpdatedAt(@Nullable String updatedAt) {
      // Null is allowed here, so this can clear an update time copied from the source.
      this.updatedAt = updatedAt;
      return this;
    }

    @Override
    public IssueCommentAttributes.Builder setCreatedAt(String createdAt) {
      if (createdAt == null) {
        throw new NullPointerException("Null createdAt");
      }
      this.createdAt = createdAt;
      return this;
    }

    @Override
    public IssueCommentAttributes.Builder setCreatedBy(String createdBy) {
      if (createdBy == null) {
        throw new NullPointerException("Null createdBy");
      }
      this.createdBy = createdBy;
      return this;
    }

    @Override
    public IssueCommentAttributes.Builder setSyncedAt(@Nullable String syncedAt) {
      this.syncedAt = syncedAt;
      return this;
    }

    @Override
    public IssueCommentAttributes build() {
      // Every missing required name is appended in declaration order before throwing. Example:
      // with only body set, the message is "Missing required properties: createdAt createdBy
      // issueId".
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
      if (this.issueId == null) {
        missing += " issueId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Reached only when all four required fields are set, so the constructor's own null checks
      // pass.
      return new AutoValue_IssueCommentAttributes(
          this.createdAt,
          this.syncedAt,
          this.updatedAt,
          this.createdBy,
          this.body,
          this.issueId);
    }
  }

}
