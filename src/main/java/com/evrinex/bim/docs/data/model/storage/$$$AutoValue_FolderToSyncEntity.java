/*
 * Holds an immutable pair of urn and projectId, and neither may be null. The constructor and each
 * Builder setter throw a NullPointerException as soon as they get a null. build() instead names
 * every field still unset in a single IllegalStateException. equals and hashCode both use the two
 * fields, so instances with the same urn and projectId compare equal and hash alike. toBuilder
 * copies both values into a new Builder, so a changed copy can be made while this instance stays
 * as it is.
 */
package com.evrinex.bim.docs.data.model.storage;

abstract class $$$AutoValue_FolderToSyncEntity extends FolderToSyncEntity {

  private final String urn;
  private final String projectId;

  $$$AutoValue_FolderToSyncEntity(
      String urn,
      String projectId) {
    // The checks run in field order, so when both arguments are null the exception names urn only.
    if (urn == null) {
      throw new NullPointerException("Null urn");
    }
    this.urn = urn;
    if (projectId == null) {
      throw new NullPointerException("Null projectId");
    }
    this.projectId = projectId;
  }

  @Override
  public String urn() {
    return urn;
  }

  @Override
  public String projectId() {
    return projectId;
  }

  @Override
  public String toString() {
    return "FolderToSyncEntity{"
        + "urn=" + urn + ", "
        + "projectId=" + projectId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The test is against FolderToSyncEntity rather than this class, so any subclass instance with
    // the same two values compares equal.
    if (o instanceof FolderToSyncEntity) {
      FolderToSyncEntity that = (FolderToSyncEntity) o;
      return (this.urn.equals(that.urn()))
          && (this.projectId.equals(that.projectId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Trace: h starts at 1 and is multiplied by 1000003, XORed with urn.hashCode(), multiplied by
    // 1000003 again and XORed with projectId.hashCode(); int overflow just wraps around.
    int h = 1;
    h *= 1000003;
    h ^= urn.hashCode();
    h *= 1000003;
    h ^= projectId.hashCode();
    return h;
  }

  @Override
  public FolderToSyncEntity.Builder toBuilder() {
    return new Builder(this);
  }

  static class Builder extends FolderToSyncEntity.Builder {
    private String urn;
    private String projectId;

    Builder() {
    }

    private Builder(FolderToSyncEntity source) {
      this.urn = source.urn();
      this.projectId = source.projectId();
    }

    @Override
    public FolderToSyncEntity.Builder setUrn(String urn) {
      if (urn == null) {
        throw new NullPointerException("Null urn");
      }
      this.urn = urn;
      return this;
    }

    @Override
    public FolderToSyncEntity.Builder setProjectId(String projectId) {
      if (projectId == null) {
        throw new NullPointerException("Null projectId");
      }
      this.projectId = projectId;
      return this;
    }

    @Override
    public FolderToSyncEntity build() {
      // Example: a Builder on which no setter was called throws "Missing required properties: urn
      // projectId".
      String missing = "";
      if (this.urn == null) {
        missing += " urn";
      }
      if (this.projectId == null) {
        missing += " projectId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_FolderToSyncEntity(
          this.urn,
          this.projectId);
    }
  }

}
