/*
 * Holds an immutable record of one project sync: the project id, the sync type as a raw string and
 * an end time, all three required. Both the constructor and the Builder reject nulls, and equals
 * and hashCode cover all three values. The Builder's build returns a new
 * AutoValue_ProjectSyncStatusEntity once each value has been set.
 */
package com.evrinex.bim.docs.data.model.project;

abstract class BaseProjectSyncStatusEntity extends ProjectSyncStatusEntity {

  /**
   * Checks each value before storing it, in parameter order, so the exception names the first null
   * one.
   */
  BaseProjectSyncStatusEntity(
      String projectId,
      String syncTypeRaw,
      Long endTime) {
    if (projectId == null) {
      throw new NullPointerException("Null projectId");
    }
    this.projectId = projectId;
    if (syncTypeRaw == null) {
      throw new NullPointerException("Null syncTypeRaw");
    }
    this.syncTypeRaw = syncTypeRaw;
    if (endTime == null) {
      throw new NullPointerException("Null endTime");
    }
    this.endTime = endTime;
  }

  private final String projectId;

  private final String syncTypeRaw;

  /**
   * A boxed Long that is never null, so equals and hashCode call its methods directly.
   */
  private final Long endTime;

  @Override
  public Long endTime() {
    return endTime;
  }

  @Override
  public String projectId() {
    return projectId;
  }

  @Override
  public String syncTypeRaw() {
    return syncTypeRaw;
  }

  @Override
  public String toString() {
    return "ProjectSyncStatusEntity{"
        + "projectId=" + projectId + ", "
        + "syncTypeRaw=" + syncTypeRaw + ", "
        + "endTime=" + endTime
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ProjectSyncStatusEntity is compared through its accessors. endTime uses Long.equals, so
    // equal numbers match no matter which Long object holds them.
    if (o instanceof ProjectSyncStatusEntity) {
      ProjectSyncStatusEntity that = (ProjectSyncStatusEntity) o;
      return (this.projectId.equals(that.projectId()))
          && (this.syncTypeRaw.equals(that.syncTypeRaw()))
          && (this.endTime.equals(that.endTime()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same scheme as the project record: multiply by 1000003, then XOR in each value's hash, in
    // the order projectId, syncTypeRaw, endTime.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.projectId.hashCode();
    h$ *= 1000003;
    h$ ^= this.syncTypeRaw.hashCode();
    h$ *= 1000003;
    h$ ^= this.endTime.hashCode();
    return h$;
  }

  /**
   * Has no copy-from-source constructor. All three setters reject null, and build reports
   * never-set values as a space-separated list, e.g. "Missing required properties: endTime".
   */
  static class Builder extends ProjectSyncStatusEntity.Builder {
    private String projectId;
    private String syncTypeRaw;
    private Long endTime;
    @Override
    public ProjectSyncStatusEntity.Builder setProjectId(String projectId) {
      if (projectId == null) {
        throw new NullPointerException("Null projectId");
      }
      this.projectId = projectId;
      return this;
    }
    @Override
    public ProjectSyncStatusEntity.Builder setSyncTypeRaw(String syncTypeRaw) {
      if (syncTypeRaw == null) {
        throw new NullPointerException("Null syncTypeRaw");
      }
      this.syncTypeRaw = syncTypeRaw;
      return this;
    }
    @Override
    public ProjectSyncStatusEntity.Builder setEndTime(Long endTime) {
      if (endTime == null) {
        throw new NullPointerException("Null endTime");
      }
      this.endTime = endTime;
      return this;
    }
    @Override
    public ProjectSyncStatusEntity build() {
      if (this.projectId == null
          || this.syncTypeRaw == null
          || this.endTime == null) {
        StringBuilder missing = new StringBuilder();
        if (this.projectId == null) {
          missing.append(" projectId");
        }
        if (this.syncTypeRaw == null) {
          missing.append(" syncTypeRaw");
        }
        if (this.endTime == null) {
          missing.append(" endTime");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ProjectSyncStatusEntity(
          this.projectId,
          this.syncTypeRaw,
          this.endTime);
    }
  }

}
