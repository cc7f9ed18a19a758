/*
 * Immutable holder for an issue attachment's five fields: the constructor rejects a null id or
 * attrs, the accessors return the stored values, and equals, hashCode and toString cover every
 * field. Gson reads attrs under "attributes" and tmpLocalId under "extra_tmp_local_id". The nested
 * Builder collects values, either empty or copied from an existing attachment through toBuilder,
 * and build checks the required fields before creating AutoValue_IssueAttachment.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import androidx.annotation.Nullable;

abstract class $$$$$AutoValue_IssueAttachment extends IssueAttachment {

  private final @Nullable String issueTypeRaw;
  private final @Nullable String containerId;
  private final String id;
  private final IssueAttachmentAttributes attrs;
  private final @Nullable String tmpLocalId;

  $$$$$AutoValue_IssueAttachment(
      @Nullable String issueTypeRaw,
      @Nullable String containerId,
      String id,
      IssueAttachmentAttributes attrs,
      @Nullable String tmpLocalId) {
    this.issueTypeRaw = issueTypeRaw;
    this.containerId = containerId;
    // id and attrs are checked at construction, so no instance can hold null in either, whichever
    // path created it.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (attrs == null) {
      throw new NullPointerException("Null attrs");
    }
    this.attrs = attrs;
    this.tmpLocalId = tmpLocalId;
  }

  @Override
  public @Nullable String issueTypeRaw() {
    return issueTypeRaw;
  }

  @Override
  public @Nullable String containerId() {
    return containerId;
  }

  @Override
  public String id() {
    return id;
  }

  /**
   * The JSON key differs from the accessor name, so changing this annotation changes which key
   * Gson maps to attrs.
   */
  @com.google.gson.annotations.SerializedName("attributes")
  @Override
  public IssueAttachmentAttributes attrs() {
    return attrs;
  }

  @com.google.gson.annotations.SerializedName("extra_tmp_local_id")
  @Override
  public @Nullable String tmpLocalId() {
    return tmpLocalId;
  }

  @Override
  public String toString() {
    return "IssueAttachment{"
        + "issueTypeRaw=" + issueTypeRaw + ", "
        + "containerId=" + containerId + ", "
        + "id=" + id + ", "
        + "attrs=" + attrs + ", "
        + "tmpLocalId=" + tmpLocalId
        + "}";
  }

  @Override
  public boolean equals(@org.jetbrains.annotations.Nullable Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any IssueAttachment and reads the other side through its accessors; nullable fields
    // count as equal when both are null.
    if (o instanceof IssueAttachment) {
      IssueAttachment that = (IssueAttachment) o;
      return ((this.issueTypeRaw == null) ? (that.issueTypeRaw() == null) : this.issueTypeRaw.equals(that.issueTypeRaw()))
          && ((this.containerId == null) ? (that.containerId() == null) : this.containerId.equals(that.containerId()))
          && (this.id.equals(that.id()))
          && (this.attrs.equals(that.attrs()))
          && ((this.tmpLocalId == null) ? (that.tmpLocalId() == null) : this.tmpLocalId.equals(that.tmpLocalId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and then XOR-ing its hash, nulls adding 0,
    // over the same fields equals compares, so equal objects hash equally.
    int h = 1;
    h *= 1000003;
    h ^= (issueTypeRaw == null) ? 0 : this.issueTypeRaw.hashCode();
    h *= 1000003;
    h ^= (containerId == null) ? 0 : this.containerId.hashCode();
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.attrs.hashCode();
    h *= 1000003;
    h ^= (tmpLocalId == null) ? 0 : this.tmpLocalId.hashCode();
    return h;
  }

  @Override
  public IssueAttachment.Builder toBuilder() {
    // Copies the current values into a new Builder, so edits produce a new attachment and leave
    // this one unchanged.
    return new $$$$$AutoValue_IssueAttachment.Builder(this);
  }

  static class Builder extends IssueAttachment.Builder {
    private String issueTypeRaw;
    private String containerId;
    /**
     * Required fields start null here so build can tell an unset value from a set one.
     */
    private @org.jetbrains.annotations.Nullable String id;
    private @org.jetbrains.annotations.Nullable com.evrinex.bim.docs.data.model.issue.activities.IssueAttachmentAttributes attrs;
    private String tmpLocalId;
    Builder() {
    }
    private Builder(IssueAttachment source) {
      this.issueTypeRaw = source.issueTypeRaw();
      this.containerId = source.containerId();
      this.id = source.id();
      this.attrs = source.attrs();
      this.tmpLocalId = source.tmpLocalId();
    }
    @Override
    public IssueAttachment.Builder setIssueTypeRaw(String issueTypeRaw) {
      this.issueTypeRaw = issueTypeRaw;
      return this;
    }
    @Override
    public IssueAttachment.Builder setContainerId(String containerId) {
      this.containerId = containerId;
      return this;
    }
    @Override
    public IssueAttachment.Builder setId(String id) {
      // Required setters fail at once on null, while the optional setters accept null.
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }
    @Override
    public IssueAttachment.Builder setAttrs(com.evrinex.bim.docs.data.model.issue.activities.IssueAttachmentAttributes attrs) {
      if (attrs == null) {
        throw new NullPointerException("Null attrs");
      }
      this.attrs = attrs;
      return this;
    }
    @Override
    public IssueAttachment.Builder setTmpLocalId(String tmpLocalId) {
      this.tmpLocalId = tmpLocalId;
      return this;
    }
    @Override
    public IssueAttachment build() {
      // Reports every missing required property in one message, so with neither set the text is
      // "Missing required properties: id attrs".
      if (this.id == null
          || this.attrs == null) {
        StringBuilder missing = new StringBuilder();
        if (this.id == null) {
          missing.append(" id");
        }
        if (this.attrs == null) {
          missing.append(" attrs");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_IssueAttachment(
          this.issueTypeRaw,
          this.containerId,
          this.id,
          this.attrs,
          this.tmpLocalId);
    }
  }

}
