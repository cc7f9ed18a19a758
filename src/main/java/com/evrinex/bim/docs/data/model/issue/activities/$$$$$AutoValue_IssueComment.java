/*
 * Holds an issue comment's five values and gives them value semantics: equality and hashing over
 * all fields, a readable toString, and a Builder that can start empty or from an existing comment.
 * id and attrs are required and rejected as null both in the constructor and in their setters.
 * issueTypeRaw, containerId and syncStatus may be null. build reports every missing required field
 * at once before creating the concrete comment.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import androidx.annotation.Nullable;

abstract class $$$$$AutoValue_IssueComment extends IssueComment {

  private final @Nullable String issueTypeRaw;
  private final @Nullable String containerId;
  private final String id;
  private final @Nullable String syncStatus;
  private final IssueCommentAttributes attrs;

  $$$$$AutoValue_IssueComment(
      @Nullable String issueTypeRaw,
      @Nullable String containerId,
      String id,
      @Nullable String syncStatus,
      IssueCommentAttributes attrs) {
    this.issueTypeRaw = issueTypeRaw;
    this.containerId = containerId;
    // Checked here as well as in the Builder, so any direct construction with a null id fails at
    // once with a message naming the field.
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
  public IssueCommentAttributes attrs() {
    return attrs;
  }

  @Override
  public String toString() {
    return "IssueComment{"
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
    // The other object is compared through its accessors, so any IssueComment with equal fields
    // matches, not only this class. Nullable fields are equal when both are null.
    if (o instanceof IssueComment) {
      IssueComment that = (IssueComment) o;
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
    // Each step multiplies by 1000003 and XORs in the next field, in declaration order, with int
    // overflow wrapping. A null field adds 0, so hashing uses the same fields as equals and equal
    // comments hash alike.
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
  public IssueComment.Builder toBuilder() {
    return new Builder(this);
  }

  static class Builder extends IssueComment.Builder {
    private String issueTypeRaw;
    private String containerId;
    private String id;
    private String syncStatus;
    private IssueCommentAttributes attrs;

    Builder() {
    }

    /**
     * Copies all five fields so that toBuilder can change some of them and build a new comment,
     * leaving the source unchanged.
     */
    private Builder(IssueComment source) {
      this.issueTypeRaw = source.issueTypeRaw();
      this.containerId = source.containerId();
      this.id = source.id();
      this.syncStatus = source.syncStatus();
      this.attrs = source.attrs();
    }

    @Override
    public IssueComment.Builder setAttrs(IssueCommentAttributes attrs) {
      if (attrs == null) {
        throw new NullPointerException("Null attrs");
      }
      this.attrs = attrs;
      return this;
    }

    @Override
    public IssueComment.Builder setId(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }

    @Override
    public IssueComment.Builder setContainerId(@Nullable String containerId) {
      this.containerId = containerId;
      return this;
    }

    @Override
    public IssueComment.Builder setSyncStatus(@Nullable String syncStatus) {
      this.syncStatus = syncStatus;
      return this;
    }

    @Override
    public IssueComment.Builder setIssueTypeRaw(@Nullable String issueTypeRaw) {
      this.issueTypeRaw = issueTypeRaw;
      return this;
    }

    @Override
    public IssueComment build() {
      // Gathers every missing required field before throwing. Example: with neither id nor attrs
      // set, the message is "Missing required properties: id attrs".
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
      return new AutoValue_IssueComment(
          this.issueTypeRaw,
          this.containerId,
          this.id,
          this.syncStatus,
          this.attrs);
    }
  }

}
