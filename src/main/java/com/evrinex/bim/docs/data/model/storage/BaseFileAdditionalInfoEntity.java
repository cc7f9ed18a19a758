/*
 * Immutable value holding a file URN, a project id and an optional view time, with Gson
 * SerializedName annotations on its accessors, field-by-field equality and a Builder. The
 * constructor and the builder both reject a null fileUrn or projectId, while viewTime may be null.
 * toBuilder copies all three values, so a changed copy comes from build() without touching the
 * original.
 */
package com.evrinex.bim.docs.data.model.storage;

import androidx.annotation.Nullable;

abstract class BaseFileAdditionalInfoEntity extends FileAdditionalInfoEntity {
  /**
   * Throws NullPointerException naming the field; fileUrn is checked and stored before projectId
   * is looked at.
   */
  BaseFileAdditionalInfoEntity(String fileUrn, String projectId, @Nullable Long viewTime) {
    if (fileUrn == null) {
      throw new NullPointerException("Null fileUrn");
    }
    this.fileUrn = fileUrn;
    if (projectId == null) {
      throw new NullPointerException("Null projectId");
    }
    this.projectId = projectId;
    this.viewTime = viewTime;
  }

  private final String fileUrn;
  private final String projectId;
  @Nullable private final Long viewTime;

  @Override
  @com.google.gson.annotations.SerializedName("file_urn")
  public String fileUrn() {
    return fileUrn;
  }

  @Override
  @com.google.gson.annotations.SerializedName("project_id")
  public String projectId() {
    return projectId;
  }

  @Nullable
  @Override
  @com.google.gson.annotations.SerializedName("extra_view_time")
  public Long viewTime() {
    return viewTime;
  }

  @Override
  public String toString() {
    return "FileAdditionalInfoEntity{"
        + "fileUrn=" + fileUrn + ", "
        + "projectId=" + projectId + ", "
        + "viewTime=" + viewTime
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any FileAdditionalInfoEntity and reads the other side through its accessors, so an
    // instance of another subclass with the same three values counts as equal.
    if (o instanceof FileAdditionalInfoEntity) {
      FileAdditionalInfoEntity that = (FileAdditionalInfoEntity) o;
      return (this.fileUrn.equals(that.fileUrn()))
           && (this.projectId.equals(that.projectId()))
           && (this.viewTime == null ? that.viewTime() == null : this.viewTime.equals(that.viewTime()));
    }
    // Null and any object that is not a FileAdditionalInfoEntity are unequal.
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in the same order as equals, multiplies by 1000003 and XORs
    // in that field's hash, with 0 for a null viewTime, so two equal instances of this class hash
    // alike.
    int h = 1;
    h *= 1000003;
    h ^= fileUrn.hashCode();
    h *= 1000003;
    h ^= projectId.hashCode();
    h *= 1000003;
    h ^= (viewTime == null) ? 0 : viewTime.hashCode();
    return h;
  }

  @Override
  public FileAdditionalInfoEntity.Builder toBuilder() {
    return new BaseFileAdditionalInfoEntity.Builder(this);
  }

  static class Builder extends FileAdditionalInfoEntity.Builder {
    private String fileUrn;
    private String projectId;
    private Long viewTime;
    Builder() {
    }
    /**
     * Used by toBuilder; copies through the accessors, so the builder starts with both required
     * values already present.
     */
    private Builder(FileAdditionalInfoEntity source) {
      this.fileUrn = source.fileUrn();
      this.projectId = source.projectId();
      this.viewTime = source.viewTime();
    }
    @Override
    public FileAdditionalInfoEntity.Builder setFileUrn(String fileUrn) {
      if (fileUrn == null) {
        throw new NullPointerException("Null fileUrn");
      }
      this.fileUrn = fileUrn;
      return this;
    }
    @Override
    public FileAdditionalInfoEntity.Builder setProjectId(String projectId) {
      if (projectId == null) {
        throw new NullPointerException("Null projectId");
      }
      this.projectId = projectId;
      return this;
    }
    @Override
    public FileAdditionalInfoEntity.Builder setViewTime(@Nullable Long viewTime) {
      this.viewTime = viewTime;
      return this;
    }
    @Override
    public FileAdditionalInfoEntity build() {
      // Lists every missing required field before throwing; with neither set the message is
      // "Missing required properties: fileUrn projectId".
      if (this.fileUrn == null
          || this.projectId == null) {
        StringBuilder missing = new StringBuilder();
        if (this.fileUrn == null) {
          missing.append(" fileUrn");
        }
        if (this.projectId == null) {
          missing.append(" projectId");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_FileAdditionalInfoEntity(
          this.fileUrn,
          this.projectId,
          this.viewTime);
    }
  }

}
