/*
 * Immutable attachment attributes with thirteen properties. name and createdAt are required, and
 * the other eleven may be null. Values come either from the constructor, which throws
 * NullPointerException for a null required field, or from the Builder, whose build reports every
 * missing required field at once in an IllegalStateException. toBuilder copies all properties into
 * a new Builder, so a caller can change a few fields and build a modified copy while the original
 * stays unchanged. Equality and hashing cover all thirteen properties.
 */
package com.evrinex.bim.docs.data.model.checklist;

import androidx.annotation.Nullable;

import java.util.List;

abstract class $$$$AutoValue_ChecklistItemAttachmentAttributes extends ChecklistItemAttachmentAttributes {

  /**
   * Both lists are stored as the references passed in, not copied; changing such a list afterwards
   * also changes what this value reports and how it compares.
   */
  private final @Nullable List<String> permittedAttributes;
  private final @Nullable List<String> permittedActions;
  private final @Nullable String instanceRevision;
  private final @Nullable String uuid;
  /**
   * Required: the constructor and setName both reject null, so name() never returns null.
   */
  private final String name;
  private final @Nullable ChecklistItemAttachmentUrl url;
  /**
   * Required and stored as the given string without parsing; createdAt() never returns null.
   */
  private final String createdAt;
  private final @Nullable String uploadStatus;
  private final @Nullable String createdBy;
  private final @Nullable String updatedAt;
  private final @Nullable String updatedBy;
  private final @Nullable ChecklistAttachmentMeta attachmentMeta;
  private final @Nullable String mimeType;

  $$$$AutoValue_ChecklistItemAttachmentAttributes(
      @Nullable List<String> permittedAttributes,
      @Nullable List<String> permittedActions,
      @Nullable String instanceRevision,
      @Nullable String uuid,
      String name,
      @Nullable ChecklistItemAttachmentUrl url,
      String createdAt,
      @Nullable String uploadStatus,
      @Nullable String createdBy,
      @Nullable String updatedAt,
      @Nullable String updatedBy,
      @Nullable ChecklistAttachmentMeta attachmentMeta,
      @Nullable String mimeType) {
    this.permittedAttributes = permittedAttributes;
    this.permittedActions = permittedActions;
    this.instanceRevision = instanceRevision;
    this.uuid = uuid;
    // Required fields are checked in constructor order, so if both are null only "Null name" is
    // reported here, unlike the builder's combined message.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.url = url;
    if (createdAt == null) {
      throw new NullPointerException("Null createdAt");
    }
    this.createdAt = createdAt;
    this.uploadStatus = uploadStatus;
    this.createdBy = createdBy;
    this.updatedAt = updatedAt;
    this.updatedBy = updatedBy;
    this.attachmentMeta = attachmentMeta;
    this.mimeType = mimeType;
  }

  @Nullable
  @Override
  public List<String> permittedAttributes() {
    return permittedAttributes;
  }

  @Nullable
  @Override
  public List<String> permittedActions() {
    return permittedActions;
  }

  @Nullable
  @Override
  public String instanceRevision() {
    return instanceRevision;
  }

  @Nullable
  @Override
  public String uuid() {
    return uuid;
  }

  @Override
  public String name() {
    return name;
  }

  @Nullable
  @Override
  public ChecklistItemAttachmentUrl url() {
    return url;
  }

  @Override
  public String createdAt() {
    return createdAt;
  }

  @Nullable
  @Override
  public String uploadStatus() {
    return uploadStatus;
  }

  @Nullable
  @Override
  public String createdBy() {
    return createdBy;
  }

  @Nullable
  @Override
  public String updatedAt() {
    return updatedAt;
  }

  @Nullable
  @Override
  public String updatedBy() {
    return updatedBy;
  }

  @Nullable
  @Override
  public ChecklistAttachmentMeta attachmentMeta() {
    return attachmentMeta;
  }

  @Nullable
  @Override
  public String mimeType() {
    return mimeType;
  }

  @Override
  public String toString() {
    return "ChecklistItemAttachmentAttributes{"
        + "permittedAttributes=" + permittedAttributes + ", "
        + "permittedActions=" + permittedActions + ", "
        + "instanceRevision=" + instanceRevision + ", "
        + "uuid=" + uuid + ", "
        + "name=" + name + ", "
        + "url=" + url + ", "
        + "createdAt=" + createdAt + ", "
        + "uploadStatus=" + uploadStatus + ", "
        + "createdBy=" + createdBy + ", "
        + "updatedAt=" + updatedAt + ", "
        + "updatedBy=" + updatedBy + ", "
        + "attachmentMeta=" + attachmentMeta + ", "
        + "mimeType=" + mimeType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChecklistItemAttachmentAttributes) {
      ChecklistItemAttachmentAttributes that = (ChecklistItemAttachmentAttributes) o;
      // Required fields are compared with a direct equals because they can never be null; every
      // optional field uses the null-safe form, where null matches only null.
      return ((this.permittedAttributes == null) ? (that.permittedAttributes() == null) : this.permittedAttributes.equals(that.permittedAttributes()))
          && ((this.permittedActions == null) ? (that.permittedActions() == null) : this.permittedActions.equals(that.permittedActions()))
          && ((this.instanceRevision == null) ? (that.instanceRevision() == null) : this.instanceRevision.equals(that.instanceRevision()))
          && ((this.uuid == null) ? (that.uuid() == null) : this.uuid.equals(that.uuid()))
          && (this.name.equals(that.name()))
          && ((this.url == null) ? (that.url() == null) : this.url.equals(that.url()))
          && (this.createdAt.equals(that.createdAt()))
          && ((this.uploadStatus == null) ? (that.uploadStatus() == null) : this.uploadStatus.equals(that.uploadStatus()))
          && ((this.createdBy == null) ? (that.createdBy() == null) : this.createdBy.equals(that.createdBy()))
          && ((this.updatedAt == null) ? (that.updatedAt() == null) : this.updatedAt.equals(that.updatedAt()))
          && ((this.updatedBy == null) ? (that.updatedBy() == null) : this.updatedBy.equals(that.updatedBy()))
          && ((this.attachmentMeta == null) ? (that.attachmentMeta() == null) : this.attachmentMeta.equals(that.attachmentMeta()))
          && ((this.mimeType == null) ? (that.mimeType() == null) : this.mimeType.equals(that.mimeType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Required fields are hashed without a null guard, since construction guarantees they are set;
    // optional fields contribute 0 when null.
    int h = 1;
    h *= 1000003;
    h ^= (permittedAttributes == null) ? 0 : permittedAttributes.hashCode();
    h *= 1000003;
    h ^= (permittedActions == null) ? 0 : permittedActions.hashCode();
    h *= 1000003;
    h ^= (instanceRevision == null) ? 0 : instanceRevision.hashCode();
    h *= 1000003;
    h ^= (uuid == null) ? 0 : uuid.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= (url == null) ? 0 : url.hashCode();
    h *= 1000003;
    h ^= createdAt.hashCode();
    h *= 1000003;
    h ^= (uploadStatus == null) ? 0 : uploadStatus.hashCode();
    h *= 1000003;
    h ^= (createdBy == null) ? 0 : createdBy.hashCode();
    h *= 1000003;
    h ^= (updatedAt == null) ? 0 : updatedAt.hashCode();
    h *= 1000003;
    h ^= (updatedBy == null) ? 0 : updatedBy.hashCode();
    h *= 1000003;
    h ^= (attachmentMeta == null) ? 0 : attachmentMeta.hashCode();
    h *= 1000003;
    h ^= (mimeType == null) ? 0 : mimeType.hashCode();
    return h;
  }

  /**
   * The new builder starts from this value's non-null name and createdAt, and its setters refuse
   * null for both, so build on it never throws.
   */
  @Override
  public ChecklistItemAttachmentAttributes.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Mutable staging area whose fields may all be null until build; it is not checked until build,
   * except by the two required setters.
   */
  static class Builder extends ChecklistItemAttachmentAttributes.Builder {
    private List<String> permittedAttributes;
    private List<String> permittedActions;
    private String instanceRevision;
    private String uuid;
    private String name;
    private ChecklistItemAttachmentUrl url;
    private String createdAt;
    private String uploadStatus;
    private String createdBy;
    private String updatedAt;
    private String updatedBy;
    private ChecklistAttachmentMeta attachmentMeta;
    private String mimeType;

    /**
     * A fresh builder has name and createdAt unset, so build fails unless both setters are called
     * first.
     */
    Builder() {
    }

    /**
     * Copies through the accessors, so the list references are shared with the source rather than
     * duplicated.
     */
    private Builder(ChecklistItemAttachmentAttributes source) {
      this.permittedAttributes = source.permittedAttributes();
      this.permittedActions = source.permittedActions();
      this.instanceRevision = source.instanceRevision();
      this.uuid = source.uuid();
      this.name = source.name();
      this.url = source.url();
      this.createdAt = source.createdAt();
      this.uploadStatus = source.uploadStatus();
      this.createdBy = source.createdBy();
      this.updatedAt = source.updatedAt();
      this.updatedBy = source.updatedBy();
      this.attachmentMeta = source.attachmentMeta();
      this.mimeType = source.mimeType();
    }

    @Override
    public ChecklistItemAttachmentAttributes.Builder setName(String name) {
      // Rejects null immediately, so once name is set, it can be changed but never cleared back to
      // unset.
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }

    @Override
    public ChecklistItemAttachmentAttributes.Builder setAttachmentMeta(@Nullable ChecklistAttachmentMeta attachmentMeta) {
      // Optional setters accept null, which clears a value copied in by toBuilder.
      this.attachmentMeta = attachmentMeta;
      return this;
    }

    @Override
    public ChecklistItemAttachmentAttributes.Builder setMimeType(@Nullable String mimeType) {
      this.mimeType = mimeType;
      return this;
    }

    @Override
    public ChecklistItemAttachmentAttributes.Builder setUploadStatus(@Nullable String uploadStatus) {
      this.uploadStatus = uploadStatus;
      return this;
    }

    @Override
    public ChecklistItemAttachmentAttributes.Builder setUrl(@Nullable ChecklistItemAttachmentUrl url) {
      this.url = url;
      return this;
    }

    @Override
    public ChecklistItemAttachmentAttributes.Builder setCreatedBy(@Nullable String createdBy) {
      this.createdBy = createdBy;
      return this;
    }

    @Override
    public ChecklistItemAttachmentAttributes.Builder setUpdatedBy(@Nullable String updatedBy) {
      this.updatedBy = updatedBy;
      return this;
    }

    @Override
    public ChecklistItemAttachmentAttributes.Builder setCreatedAt(String createdAt) {
      // Same immediate null rejection as setName, which keeps a builder that started from
      // toBuilder always buildable.
      if (createdAt == null) {
        throw new NullPointerException("Null createdAt");
      }
      this.createdAt = createdAt;
      return this;
    }

    @Override
    public ChecklistItemAttachmentAttributes.Builder setUpdatedAt(@Nullable String updatedAt) {
      this.updatedAt = updatedAt;
      return this;
    }

    @Override
    public ChecklistItemAttachmentAttributes.Builder setPermittedActions(@Nullable List<String> permittedActions) {
      // Stores the caller's list reference, so later changes to that list reach any value built
      // afterwards.
      this.permittedActions = permittedActions;
      return this;
    }

    @Override
    public ChecklistItemAttachmentAttributes.Builder setPermittedAttributes(@Nullable List<String> permittedAttributes) {
      this.permittedAttributes = permittedAttributes;
      return this;
    }

    @Override
    public ChecklistItemAttachmentAttributes.Builder setUuid(@Nullable String uuid) {
      this.uuid = uuid;
      return this;
    }

    @Override
    public ChecklistItemAttachmentAttributes.Builder setInstanceRevision(@Nullable String instanceRevision) {
      this.instanceRevision = instanceRevision;
      return this;
    }

    @Override
    public ChecklistItemAttachmentAttributes build() {
      // Collects the name of every missing required field before throwing, so a caller sees all
      // problems at once. With neither set, the message is "Missing required properties: name
      // createdAt"; with only createdAt unset, it is "Missing required properties: createdAt".
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.createdAt == null) {
        missing += " createdAt";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments follow constructor order, not setter order; the constructor repeats the null
      // checks on name and createdAt.
      return new AutoValue_ChecklistItemAttachmentAttributes(
          this.permittedAttributes,
          this.permittedActions,
          this.instanceRevision,
          this.uuid,
          this.name,
          this.url,
          this.createdAt,
          this.uploadStatus,
          this.createdBy,
          this.updatedAt,
          this.updatedBy,
          this.attachmentMeta,
          this.mimeType);
    }
  }

}
