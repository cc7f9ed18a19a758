/*
 * Holds the seventeen values of an issue attachment as an immutable object, with equals, hashCode
 * and toString based on the values, plus a Builder for new instances or edited copies. Four fields
 * are required and refused as null by both the constructor and the builder: createdAt, createdBy,
 * issueId and attachmentType. The other thirteen, including the Boolean isRemoved, may be null.
 * Data moves in one direction: setters fill the Builder, build validates it and passes every value
 * in declaration order to the AutoValue_IssueAttachmentAttributes constructor, and toBuilder goes
 * back from an instance to a fresh Builder.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import androidx.annotation.Nullable;

abstract class $$$$AutoValue_IssueAttachmentAttributes extends IssueAttachmentAttributes {

  /**
   * The field order here is the order used by the constructor, toString, equals, hashCode, the
   * Builder copy and build. Adding a field means updating each of these in step.
   */
  private final String createdAt;
  private final @Nullable String syncedAt;
  private final String createdBy;
  private final @Nullable String updatedAt;
  private final String issueId;
  private final String attachmentType;
  private final @Nullable String markupMetadata;
  private final @Nullable String name;
  private final @Nullable String resourceUrns;
  private final @Nullable String url;
  private final @Nullable String urn;
  private final @Nullable String urnPage;
  private final @Nullable String urnType;
  private final @Nullable String urnVersion;
  /**
   * A boxed Boolean, so it can hold null as a third state besides true and false. Unboxing it
   * without a null check throws.
   */
  private final @Nullable Boolean isRemoved;
  private final @Nullable String syncStatus;
  private final @Nullable String deletionStatus;

  /**
   * The arguments are positional, and most are Strings. Swapping two of them still compiles but
   * stores values in the wrong fields; note that syncedAt sits between createdAt and createdBy,
   * and updatedAt comes after createdBy.
   */
  $$$$AutoValue_IssueAttachmentAttributes(
      String createdAt,
      @Nullable String syncedAt,
      String createdBy,
      @Nullable String updatedAt,
      String issueId,
      String attachmentType,
      @Nullable String markupMetadata,
      @Nullable String name,
      @Nullable String resourceUrns,
      @Nullable String url,
      @Nullable String urn,
      @Nullable String urnPage,
      @Nullable String urnType,
      @Nullable String urnVersion,
      @Nullable Boolean isRemoved,
      @Nullable String syncStatus,
      @Nullable String deletionStatus) {
    // A null required value throws NullPointerException naming the field before the object exists.
    // Nullable values are stored without any check.
    if (createdAt == null) {
      throw new NullPointerException("Null createdAt");
    }
    this.createdAt = createdAt;
    this.syncedAt = syncedAt;
    if (createdBy == null) {
      throw new NullPointerException("Null createdBy");
    }
    this.createdBy = createdBy;
    this.updatedAt = updatedAt;
    if (issueId == null) {
      throw new NullPointerException("Null issueId");
    }
    this.issueId = issueId;
    if (attachmentType == null) {
      throw new NullPointerException("Null attachmentType");
    }
    this.attachmentType = attachmentType;
    this.markupMetadata = markupMetadata;
    this.name = name;
    this.resourceUrns = resourceUrns;
    this.url = url;
    this.urn = urn;
    this.urnPage = urnPage;
    this.urnType = urnType;
    this.urnVersion = urnVersion;
    this.isRemoved = isRemoved;
    this.syncStatus = syncStatus;
    this.deletionStatus = deletionStatus;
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

  @Override
  public String createdBy() {
    return createdBy;
  }

  @Nullable
  @Override
  public String updatedAt() {
    return updatedAt;
  }

  @Override
  public String issueId() {
    return issueId;
  }

  @Override
  public String attachmentType() {
    return attachmentType;
  }

  @Nullable
  @Override
  public String markupMetadata() {
    return markupMetadata;
  }

  @Nullable
  @Override
  public String name() {
    return name;
  }

  @Nullable
  @Override
  public String resourceUrns() {
    return resourceUrns;
  }

  @Nullable
  @Override
  public String url() {
    return url;
  }

  @Nullable
  @Override
  public String urn() {
    return urn;
  }

  @Nullable
  @Override
  public String urnPage() {
    return urnPage;
  }

  @Nullable
  @Override
  public String urnType() {
    return urnType;
  }

  @Nullable
  @Override
  public String urnVersion() {
    return urnVersion;
  }

  /**
   * May return null as well as true or false.
   */
  @Nullable
  @Override
  public Boolean isRemoved() {
    return isRemoved;
  }

  @Nullable
  @Override
  public String syncStatus() {
    return syncStatus;
  }

  @Nullable
  @Override
  public String deletionStatus() {
    return deletionStatus;
  }

  @Override
  public String toString() {
    return "IssueAttachmentAttributes{"
        + "createdAt=" + createdAt + ", "
        + "syncedAt=" + syncedAt + ", "
        + "createdBy=" + createdBy + ", "
        + "updatedAt=" + updatedAt + ", "
        + "issueId=" + issueId + ", "
        + "attachmentType=" + attachmentType + ", "
        + "markupMetadata=" + markupMetadata + ", "
        + "name=" + name + ", "
        + "resourceUrns=" + resourceUrns + ", "
        + "url=" + url + ", "
        + "urn=" + urn + ", "
        + "urnPage=" + urnPage + ", "
        + "urnType=" + urnType + ", "
        + "urnVersion=" + urnVersion + ", "
        + "isRemoved=" + isRemoved + ", "
        + "syncStatus=" + syncStatus + ", "
        + "deletionStatus=" + deletionStatus
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any IssueAttachmentAttributes through its accessors, field by field in
    // declaration order, stopping at the first mismatch.
    if (o instanceof IssueAttachmentAttributes) {
      IssueAttachmentAttributes that = (IssueAttachmentAttributes) o;
      // Required fields skip the null test because the constructor forbids null. Nullable fields,
      // isRemoved included, match only when both are null or equal by equals.
      return (this.createdAt.equals(that.createdAt()))
          && ((this.syncedAt == null) ? (that.syncedAt() == null) : this.syncedAt.equals(that.syncedAt()))
          && (this.createdBy.equals(that.createdBy()))
          && ((this.updatedAt == null) ? (that.updatedAt() == null) : this.updatedAt.equals(that.updatedAt()))
          && (this.issueId.equals(that.issueId()))
          && (this.attachmentType.equals(that.attachmentType()))
          && ((this.markupMetadata == null) ? (that.markupMetadata() == null) : this.markupMetadata.equals(that.markupMetadata()))
          && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
          && ((this.resourceUrns == null) ? (that.resourceUrns() == null) : this.resourceUrns.equals(that.resourceUrns()))
          && ((this.url == null) ? (that.url() == null) : this.url.equals(that.url()))
          && ((this.urn == null) ? (that.urn() == null) : this.urn.equals(that.urn()))
          && ((this.urnPage == null) ? (that.urnPage() == null) : this.urnPage.equals(that.urnPage()))
          && ((this.urnType == null) ? (that.urnType() == null) : this.urnType.equals(that.urnType()))
          && ((this.urnVersion == null) ? (that.urnVersion() == null) : this.urnVersion.equals(that.urnVersion()))
          && ((this.isRemoved == null) ? (that.isRemoved() == null) : this.isRemoved.equals(that.isRemoved()))
          && ((this.syncStatus == null) ? (that.syncStatus() == null) : this.syncStatus.equals(that.syncStatus()))
          && ((this.deletionStatus == null) ? (that.deletionStatus() == null) : this.deletionStatus.equals(that.deletionStatus()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies the running value by 1000003 and XOR-s in one field's hash per step, wrapping on
    // int overflow. A null field adds 0, so instances with equal fields always get equal hashes,
    // as HashMap and HashSet require. isRemoved contributes Boolean.hashCode: 1231 for true, 1237
    // for false.
    int h = 1;
    h *= 1000003;
    h ^= createdAt.hashCode();
    h *= 1000003;
    h ^= (syncedAt == null) ? 0 : syncedAt.hashCode();
    h *= 1000003;
    h ^= createdBy.hashCode();
    h *= 1000003;
    h ^= (updatedAt == null) ? 0 : updatedAt.hashCode();
    h *= 1000003;
    h ^= issueId.hashCode();
    h *= 1000003;
    h ^= attachmentType.hashCode();
    h *= 1000003;
    h ^= (markupMetadata == null) ? 0 : markupMetadata.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= (resourceUrns == null) ? 0 : resourceUrns.hashCode();
    h *= 1000003;
    h ^= (url == null) ? 0 : url.hashCode();
    h *= 1000003;
    h ^= (urn == null) ? 0 : urn.hashCode();
    h *= 1000003;
    h ^= (urnPage == null) ? 0 : urnPage.hashCode();
    h *= 1000003;
    h ^= (urnType == null) ? 0 : urnType.hashCode();
    h *= 1000003;
    h ^= (urnVersion == null) ? 0 : urnVersion.hashCode();
    h *= 1000003;
    h ^= (isRemoved == null) ? 0 : isRemoved.hashCode();
    h *= 1000003;
    h ^= (syncStatus == null) ? 0 : syncStatus.hashCode();
    h *= 1000003;
    h ^= (deletionStatus == null) ? 0 : deletionStatus.hashCode();
    return h;
  }

  /**
   * Returns a fresh builder holding this instance's values. Building it again without changes
   * yields an instance equal to this one.
   */
  @Override
  public IssueAttachmentAttributes.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Mutable holder whose fields all start null. Nothing is checked as a whole until build.
   */
  static class Builder extends IssueAttachmentAttributes.Builder {
    private String createdAt;
    private String syncedAt;
    private String createdBy;
    private String updatedAt;
    private String issueId;
    private String attachmentType;
    private String markupMetadata;
    private String name;
    private String resourceUrns;
    private String url;
    private String urn;
    private String urnPage;
    private String urnType;
    private String urnVersion;
    private Boolean isRemoved;
    private String syncStatus;
    private String deletionStatus;

    Builder() {
    }

    /**
     * Reads all seventeen values through the source's accessors, so any IssueAttachmentAttributes
     * implementation can seed a builder.
     */
    private Builder(IssueAttachmentAttributes source) {
      this.createdAt = source.createdAt();
      this.syncedAt = source.syncedAt();
      this.createdBy = source.createdBy();
      this.updatedAt = source.updatedAt();
      this.issueId = source.issueId();
      this.attachmentType = source.attachmentType();
      this.markupMetadata = source.markupMetadata();
      this.name = source.name();
      this.resourceUrns = source.resourceUrns();
      this.url = source.url();
      this.urn = source.urn();
      this.urnPage = source.urnPage();
      this.urnType = source.urnType();
      this.urnVersion = source.urnVersion();
      this.isRemoved = source.isRemoved();
      this.syncStatus = source.syncStatus();
      this.deletionStatus = source.deletionStatus();
    }

    /**
     * Required setters fail fast with NullPointerException instead of waiting for build to report
     * the field.
     */
    @Override
    public IssueAttachmentAttributes.Builder setAttachmentType(String attachmentType) {
      if (attachmentType == null) {
        throw new NullPointerException("Null attachmentType");
      }
      this.attachmentType = attachmentType;
      return this;
    }

    @Override
    public IssueAttachmentAttributes.Builder setCreatedAt(String createdAt) {
      if (createdAt == null) {
        throw new NullPointerException("Null createdAt");
      }
      this.createdAt = createdAt;
      return this;
    }

    @Override
    public IssueAttachmentAttributes.Builder setCreatedBy(String createdBy) {
      if (createdBy == null) {
        throw new NullPointerException("Null createdBy");
      }
      this.createdBy = createdBy;
      return this;
    }

    @Override
    public IssueAttachmentAttributes.Builder setIssueId(String issueId) {
      if (issueId == null) {
        throw new NullPointerException("Null issueId");
      }
      this.issueId = issueId;
      return this;
    }

    /**
     * Nullable setters accept null, which clears a value copied in by toBuilder.
     */
    @Override
    public IssueAttachmentAttributes.Builder setMarkupMetadata(@Nullable String markupMetadata) {
      this.markupMetadata = markupMetadata;
      return this;
    }

    @Override
    public IssueAttachmentAttributes.Builder setName(@Nullable String name) {
      this.name = name;
      return this;
    }

    @Override
    public IssueAttachmentAttributes.Builder setResourceUrns(@Nullable String resourceUrns) {
      this.resourceUrns = resourceUrns;
      return this;
    }

    @Override
    public IssueAttachmentAttributes.Builder setSyncedAt(@Nullable String syncedAt) {
      this.syncedAt = syncedAt;
      return this;
    }

    @Override
    public IssueAttachmentAttributes.Builder setUpdatedAt(@Nullable String updatedAt) {
      this.updatedAt = updatedAt;
      return this;
    }

    @Override
    public IssueAttachmentAttributes.Builder setUrl(@Nullable String url) {
      this.url = url;
      return this;
    }

    @Override
    public IssueAttachmentAttributes.Builder setUrn(@Nullable String urn) {
      this.urn = urn;
      return this;
    }

    @Override
    public IssueAttachmentAttributes.Builder setUrnPage(@Nullable String urnPage) {
      this.urnPage = urnPage;
      return this;
    }

    @Override
    public IssueAttachmentAttributes.Builder setUrnType(@Nullable String urnType) {
      this.urnType = urnType;
      return this;
    }

    @Override
    public IssueAttachmentAttributes.Builder setUrnVersion(@Nullable String urnVersion) {
      this.urnVersion = urnVersion;
      return this;
    }

    /**
     * Null is stored as is and is not turned into false.
     */
    @Override
    public IssueAttachmentAttributes.Builder setIsRemoved(@Nullable Boolean isRemoved) {
      this.isRemoved = isRemoved;
      return this;
    }

    @Override
    public IssueAttachmentAttributes.Builder setSyncStatus(@Nullable String syncStatus) {
      this.syncStatus = syncStatus;
      return this;
    }

    @Override
    public IssueAttachmentAttributes.Builder setDeletionStatus(@Nullable String deletionStatus) {
      this.deletionStatus = deletionStatus;
      return this;
    }

    @Override
    public IssueAttachmentAttributes build() {
      // Only the four required fields are checked, and the missing ones are listed together. For
      // example, a builder with only issueId and attachmentType set throws "Missing required
      // properties: createdAt createdBy".
      String missing = "";
      if (this.createdAt == null) {
        missing += " createdAt";
      }
      if (this.createdBy == null) {
        missing += " createdBy";
      }
      if (this.issueId == null) {
        missing += " issueId";
      }
      if (this.attachmentType == null) {
        missing += " attachmentType";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments follow the constructor's field order. The constructor checks the required values
      // for null again.
      return new AutoValue_IssueAttachmentAttributes(
          this.createdAt,
          this.syncedAt,
          this.createdBy,
          this.updatedAt,
          this.issueId,
          this.attachmentType,
          this.markupMetadata,
          this.name,
          this.resourceUrns,
          this.url,
          this.urn,
          this.urnPage,
          this.urnType,
          this.urnVersion,
          this.isRemoved,
          this.syncStatus,
          this.deletionStatus);
    }
  }

}
