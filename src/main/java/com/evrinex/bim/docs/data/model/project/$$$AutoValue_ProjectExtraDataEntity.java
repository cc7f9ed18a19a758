/*
 * An immutable value class for a project's extra settings, in which only projectId is required.
 * The constructor rejects a null projectId. The Builder instead collects unset required properties
 * and reports them when build is called. equals and hashCode cover all ten properties in
 * declaration order, and equals reads the other object through its accessors, so any
 * ProjectExtraDataEntity implementation can compare equal. toBuilder seeds a Builder from an
 * existing instance, so callers can copy it with a few properties changed.
 */
package com.evrinex.bim.docs.data.model.project;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;

abstract class $$$AutoValue_ProjectExtraDataEntity extends ProjectExtraDataEntity {

  /**
   * The only property that is never null; both the constructor and setProjectId enforce this.
   */
  private final String projectId;

  @Nullable
  private final Boolean isCreateBribeRiaEnabled;

  @Nullable
  private final Boolean isCreateChecklistEnabled;

  @Nullable
  private final String stickyIssueTypeId;

  @Nullable
  private final String stickyIssueSubTypeId;

  @Nullable
  private final String projectScopes;

  @Nullable
  private final Integer dailyLogsPermission;

  @Nullable
  private final String dailyLogsRole;

  @Nullable
  private final Boolean isUpdateChecklistEnabled;

  /**
   * Holds the containers JSON as a JsonElementStringWrapper. Equality and hashing use that
   * wrapper's own equals and hashCode.
   */
  @Nullable private final JsonElementStringWrapper containers;

  $$$AutoValue_ProjectExtraDataEntity(
      String projectId,
      @Nullable Boolean isCreateBribeRiaEnabled,
      @Nullable Boolean isCreateChecklistEnabled,
      @Nullable String stickyIssueTypeId,
      @Nullable String stickyIssueSubTypeId,
      @Nullable String projectScopes,
      @Nullable Integer dailyLogsPermission,
      @Nullable String dailyLogsRole,
      @Nullable Boolean isUpdateChecklistEnabled,
      @Nullable JsonElementStringWrapper containers) {
    // The null check comes before any assignment, so a failed construction never exposes a partly
    // set object.
    if (projectId == null) {
      throw new NullPointerException("Null projectId");
    }
    this.projectId = projectId;
    this.isCreateBribeRiaEnabled = isCreateBribeRiaEnabled;
    this.isCreateChecklistEnabled = isCreateChecklistEnabled;
    this.stickyIssueTypeId = stickyIssueTypeId;
    this.stickyIssueSubTypeId = stickyIssueSubTypeId;
    this.projectScopes = projectScopes;
    this.dailyLogsPermission = dailyLogsPermission;
    this.dailyLogsRole = dailyLogsRole;
    this.isUpdateChecklistEnabled = isUpdateChecklistEnabled;
    this.containers = containers;
  }

  @Override
  public String projectId() {
    return projectId;
  }

  @Nullable
  @Override
  public Boolean isCreateBribeRiaEnabled() {
    return isCreateBribeRiaEnabled;
  }

  @Nullable
  @Override
  public Boolean isCreateChecklistEnabled() {
    return isCreateChecklistEnabled;
  }

  @Nullable
  @Override
  public String stickyIssueTypeId() {
    return stickyIssueTypeId;
  }

  @Nullable
  @Override
  public String stickyIssueSubTypeId() {
    return stickyIssueSubTypeId;
  }

  @Nullable
  @Override
  public String projectScopes() {
    return projectScopes;
  }

  @Nullable
  @Override
  public String dailyLogsRole() {
    return dailyLogsRole;
  }

  @Nullable
  @Override
  public Integer dailyLogsPermission() {
    return dailyLogsPermission;
  }

  @Nullable
  @Override
  public Boolean isUpdateChecklistEnabled() {
    return isUpdateChecklistEnabled;
  }

  @Nullable
  @Override
  public JsonElementStringWrapper containers() {
    return containers;
  }

  /**
   * Prints every property as name=value in declaration order, and shows null fields as the text
   * null.
   */
  @Override
  public String toString() {
    return "ProjectExtraDataEntity{"
        + "projectId="
        + projectId
        + ", "
        + "isCreateBribeRiaEnabled="
        + isCreateBribeRiaEnabled
        + ", "
        + "isCreateChecklistEnabled="
        + isCreateChecklistEnabled
        + ", "
        + "stickyIssueTypeId="
        + stickyIssueTypeId
        + ", "
        + "stickyIssueSubTypeId="
        + stickyIssueSubTypeId
        + ", "
        + "projectScopes="
        + projectScopes
        + ", "
        + "dailyLogsPermission="
        + dailyLogsPermission
        + ", "
        + "dailyLogsRole="
        + dailyLogsRole
        + ", "
        + "isUpdateChecklistEnabled="
        + isUpdateChecklistEnabled
        + ", "
        + "containers="
        + containers
        + "}";
  }

  /**
   * The identity check short-circuits comparing an object with itself.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Uses instanceof against the abstract type rather than this class, so any implementation of
    // ProjectExtraDataEntity with the same property values is equal.
    if (o instanceof ProjectExtraDataEntity) {
      ProjectExtraDataEntity that = (ProjectExtraDataEntity) o;
      // projectId is compared without a null guard because the constructor forbids null. Each
      // nullable field counts as equal when both sides are null, and is otherwise compared with
      // equals. For example, isCreateChecklistEnabled being null on one side and false on the
      // other makes the objects unequal.
      return (this.projectId.equals(that.projectId()))
          && ((this.isCreateBribeRiaEnabled == null)
              ? (that.isCreateBribeRiaEnabled() == null)
              : this.isCreateBribeRiaEnabled.equals(that.isCreateBribeRiaEnabled()))
          && ((this.isCreateChecklistEnabled == null)
              ? (that.isCreateChecklistEnabled() == null)
              : this.isCreateChecklistEnabled.equals(that.isCreateChecklistEnabled()))
          && ((this.stickyIssueTypeId == null)
              ? (that.stickyIssueTypeId() == null)
              : this.stickyIssueTypeId.equals(that.stickyIssueTypeId()))
          && ((this.stickyIssueSubTypeId == null)
              ? (that.stickyIssueSubTypeId() == null)
              : this.stickyIssueSubTypeId.equals(that.stickyIssueSubTypeId()))
          && ((this.projectScopes == null)
              ? (that.projectScopes() == null)
              : this.projectScopes.equals(that.projectScopes()))
          && ((this.dailyLogsPermission == null)
              ? (that.dailyLogsPermission() == null)
              : this.dailyLogsPermission.equals(that.dailyLogsPermission()))
          && ((this.dailyLogsRole == null)
              ? (that.dailyLogsRole() == null)
              : this.dailyLogsRole.equals(that.dailyLogsRole()))
          && ((this.isUpdateChecklistEnabled == null)
              ? (that.isUpdateChecklistEnabled() == null)
              : this.isUpdateChecklistEnabled.equals(that.isUpdateChecklistEnabled()))
          && ((this.containers == null)
              ? (that.containers() == null)
              : this.containers.equals(that.containers()));
    }
    return false;
  }

  /**
   * Combines the same ten fields that equals compares, so equal objects always hash alike. Any
   * property added to equals must be added here too.
   */
  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the next field's hash, with int overflow
    // wrapping silently. The first two steps leave 1000003 ^ projectId.hashCode(). Field order
    // changes the result, so reordering these lines changes every stored hash.
    int h = 1;
    h *= 1000003;
    h ^= this.projectId.hashCode();
    h *= 1000003;
    // A null field contributes 0, so it still advances h through the multiplication. Two objects
    // differing only in which field is null therefore usually hash differently.
    h ^= (isCreateBribeRiaEnabled == null) ? 0 : this.isCreateBribeRiaEnabled.hashCode();
    h *= 1000003;
    h ^= (isCreateChecklistEnabled == null) ? 0 : this.isCreateChecklistEnabled.hashCode();
    h *= 1000003;
    h ^= (stickyIssueTypeId == null) ? 0 : this.stickyIssueTypeId.hashCode();
    h *= 1000003;
    h ^= (stickyIssueSubTypeId == null) ? 0 : this.stickyIssueSubTypeId.hashCode();
    h *= 1000003;
    h ^= (projectScopes == null) ? 0 : this.projectScopes.hashCode();
    h *= 1000003;
    h ^= (dailyLogsPermission == null) ? 0 : this.dailyLogsPermission.hashCode();
    h *= 1000003;
    h ^= (dailyLogsRole == null) ? 0 : this.dailyLogsRole.hashCode();
    h *= 1000003;
    h ^= (isUpdateChecklistEnabled == null) ? 0 : this.isUpdateChecklistEnabled.hashCode();
    h *= 1000003;
    h ^= (containers == null) ? 0 : this.containers.hashCode();
    return h;
  }

  /**
   * Returns a Builder preloaded with this instance's values, so a caller can change one property
   * and build a new object while this instance stays unchanged.
   */
  @Override
  public ProjectExtraDataEntity.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * A mutable builder in which every setter returns this for chaining. It is not validated until
   * build is called.
   */
  static class Builder extends ProjectExtraDataEntity.Builder {
    /**
     * Starts null when the no-argument constructor is used, which build reports as missing.
     */
    private String projectId;
    private Boolean isCreateBribeRiaEnabled;
    private Boolean isCreateChecklistEnabled;
    private String stickyIssueTypeId;
    private String stickyIssueSubTypeId;
    private String projectScopes;
    private Integer dailyLogsPermission;
    private String dailyLogsRole;
    private Boolean isUpdateChecklistEnabled;
    @Nullable private JsonElementStringWrapper containers;

    Builder() {}

    /**
     * Copies each value through the source's accessors. Because it reads the abstract type, it
     * works with any ProjectExtraDataEntity.
     */
    private Builder(ProjectExtraDataEntity source) {
      this.projectId = source.projectId();
      this.isCreateBribeRiaEnabled = source.isCreateBribeRiaEnabled();
      this.isCreateChecklistEnabled = source.isCreateChecklistEnabled();
      this.stickyIssueTypeId = source.stickyIssueTypeId();
      this.stickyIssueSubTypeId = source.stickyIssueSubTypeId();
      this.projectScopes = source.projectScopes();
      this.dailyLogsPermission = source.dailyLogsPermission();
      this.dailyLogsRole = source.dailyLogsRole();
      this.isUpdateChecklistEnabled = source.isUpdateChecklistEnabled();
      this.containers = source.containers();
    }

    /**
     * Rejects null right away, so a later build can only fail on projectId if this setter was
     * never called.
     */
    @Override
    public ProjectExtraDataEntity.Builder setProjectId(String projectId) {
      if (projectId == null) {
        throw new NullPointerException("Null projectId");
      }
      this.projectId = projectId;
      return this;
    }

    @Override
    public ProjectExtraDataEntity.Builder setIsCreateBribeRiaEnabled(
        @Nullable Boolean isCreateBribeRiaEnabled) {
      this.isCreateBribeRiaEnabled = isCreateBribeRiaEnabled;
      return this;
    }

    @Override
    public ProjectExtraDataEntity.Builder setIsCreateChecklistEnabled(
        @Nullable Boolean isCreateChecklistEnabled) {
      this.isCreateChecklistEnabled = isCreateChecklistEnabled;
      return this;
    }

    @Override
    public ProjectExtraDataEntity.Builder setStickyIssueTypeId(@Nullable String stickyIssueTypeId) {
      this.stickyIssueTypeId = stickyIssueTypeId;
      return this;
    }

    @Override
    public ProjectExtraDataEntity.Builder setStickyIssueSubTypeId(
        @Nullable String stickyIssueSubTypeId) {
      this.stickyIssueSubTypeId = stickyIssueSubTypeId;
      return this;
    }

    @Override
    public ProjectExtraDataEntity.Builder setProjectScopes(@Nullable String projectScopes) {
      this.projectScopes = projectScopes;
      return this;
    }

    @Override
    public ProjectExtraDataEntity.Builder setDailyLogsPermission(
        @Nullable Integer dailyLogsPermission) {
      this.dailyLogsPermission = dailyLogsPermission;
      return this;
    }

    @Override
    public ProjectExtraDataEntity.Builder setDailyLogsRole(@Nullable String dailyLogsRole) {
      this.dailyLogsRole = dailyLogsRole;
      return this;
    }

    @Override
    public ProjectExtraDataEntity.Builder setIsUpdateChecklistEnabled(
        @Nullable Boolean isUpdateChecklistEnabled) {
      this.isUpdateChecklistEnabled = isUpdateChecklistEnabled;
      return this;
    }

    @Override
    public ProjectExtraDataEntity.Builder setContainers(
        @Nullable JsonElementStringWrapper containers) {
      this.containers = containers;
      return this;
    }

    /**
     * The missing-property message lists the absent names separated by spaces. With projectId
     * unset, it reads "Missing required properties: projectId".
     */
    @Override
    public ProjectExtraDataEntity build() {
      // Starts empty so that only unset required properties are appended. Currently projectId is
      // the only required property.
      String missing = "";
      if (this.projectId == null) {
        missing += " projectId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Optional properties pass through as they are, so any setter that was never called yields
      // null in the built object.
      return new AutoValue_ProjectExtraDataEntity(
          this.projectId,
          this.isCreateBribeRiaEnabled,
          this.isCreateChecklistEnabled,
          this.stickyIssueTypeId,
          this.stickyIssueSubTypeId,
          this.projectScopes,
          this.dailyLogsPermission,
          this.dailyLogsRole,
          this.isUpdateChecklistEnabled,
          this.containers);
    }
  }
}
