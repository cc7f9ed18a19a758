/*
 * Holds an RFI comment's five values and gives them value semantics: equality and hashing over all
 * fields, a readable toString, and a Builder that starts empty or from an existing comment. It has
 * the same layout as the issue comment but carries RfiCommentAttributes. id and attrs are
 * required, checked in both the constructor and the setters. The other three fields may be null.
 * build names every missing required field before creating the concrete comment.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import androidx.annotation.Nullable;

abstract class $$$$$AutoValue_RfiComment extends RfiComment {

  private final @Nullable String issueTypeRaw;
  private final @Nullable String containerId;
  private final String id;
  private final @Nullable String syncStatus;
  private final RfiCommentAttributes attrs;

  $$$$$AutoValue_RfiComment(
      @Nullable String issueTypeRaw,
      @Nullable String containerId,
      String id,
      @Nullable String syncStatus,
      RfiCommentAttributes attrs) {
    this.issueTypeRaw = issueTypeRaw;
    this.containerId = containerId;
    // A null id fails here with a message naming the field, even when the Builder is bypassed.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.syncStatus = syncStatus;
    if (attrs == null) {
      throw new NullPointerException("Null attrs");
    }
    this.attrs = attrs;
  }

  @Nullable
  @Override
  public String issueTypeRaw() {
    return issueTypeRaw;
  }

  @Nullable
  @Override
  public String containerId() {
    return containerId;
  }

  @Override
  public String id() {
    return id;
  }

  @Nullable
  @Override
  public String syncStatus() {
    return syncStatus;
  }

  @Override
  public RfiCommentAttributes attrs() {
    return attrs;
  }

  @Override
  public String toString() {
    return "RfiComment{"
        + "issueTypeRaw=" + issueTypeRaw + ", "
        + "containerId=" + containerId + ", "
        + "id=" + id + ", "
        + "syncStatus=" + syncStatus + ", "
        + "attrs=" + attrs
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accessors of the other object are used, so any RfiComment with the same five values is
    // equal. An IssueComment is never equal, since it is not an RfiComment.
    if (o instanceof RfiComment) {
      RfiComment that = (RfiComment) o;
      return ((this.issueTypeRaw == null) ? (that.issueTypeRaw() == null) : this.issueTypeRaw.equals(that.issueTypeRaw()))
          && ((this.containerId == null) ? (that.containerId() == null) : this.containerId.equals(that.containerId()))
          && (this.id.equals(that.id()))
          && ((this.syncStatus == null) ? (that.syncStatus() == null) : this.syncStatus.equals(that.syncStatus()))
          && (this.attrs.equals(that.attrs()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same mixing as the issue comment: multiply by 1000003, XOR in the next field, with a null
    // field adding 0. The hash uses only the fields equals compares, so equal comments hash alike.
    int h = 1;
    h *= 1000003;
    h ^= (issueTypeRaw == null) ? 0 : issueTypeRaw.hashCode();
    h *= 1000003;
    h ^= (containerId == null) ? 0 : containerId.hashCode();
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= (syncStatus == null) ? 0 : syncStatus.hashCode();
    h *= 1000003;
    h ^= attrs.hashCode();
    return h;
  }

  @Override
  public RfiComment.Builder toBuilder() {
    return new Builder(this);
  }

  static class Builder extends RfiComment.Builder {
    private String issueTypeRaw;
    private String containerId;
    private String id;
    private String syncStatus;
    private RfiCommentAttributes attrs;

    Builder() {
    }

    /**
     * toBuilder starts from a full copy of all five fields, so a caller can change one field, such
     * as syncStatus, and build a new comment beside the old one.
     */
    private Builder(RfiComment source) {
      this.issueTypeRaw = source.issueTypeRaw();
      this.containerId = source.containerId();
      this.id = source.id();
      this.syncStatus = source.syncStatus();
      this.attrs = source.attrs();
    }

    @Override
    public RfiComment.Builder setAttrs(RfiCommentAttributes attrs) {
      // Rejected at once, so the error points at this call instead of at a later build.
      if (attrs == null) {
        throw new NullPointerException("Null attrs");
      }
      this.attrs = attrs;
      return this;
    }

    @Override
    public RfiComment.Builder setId(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }

    @Override
    public RfiComment.Builder setContainerId(@Nullable String containerId) {
      this.containerId = containerId;
      return this;
    }

    @Override
    public RfiComment.Builder setSyncStatus(@Nullable String syncStatus) {
      this.syncStatus = syncStatus;
      return this;
    }

    @Override
    public RfiComment.Builder setIssueTypeRaw(@Nullable String issueTypeRaw) {
      this.issueTypeRaw = issueTypeRaw;
      return this;
    }

    @Override
    public RfiComment build() {
      // Both required fields are checked before throwing. Example: with id set but attrs unset,
      // the message is "Missing required properties: attrs".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.attrs == null) {
        missing += " attrs";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_RfiComment(
          this.issueTypeRaw,
          this.containerId,
          this.id,
          this.syncStatus,
          this.attrs);
    }
  }

}
